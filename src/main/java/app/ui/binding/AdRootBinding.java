/*
 * Holds the views of a native ad layout that comes in two forms, one with a FrameLayout root and
 * one with a ConstraintLayout root. Each constructor sets variant from the type of root it
 * receives. getRootView uses variant to cast the stored root back to that type before returning
 * it.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import ui.RootViewProvider;

public final class AdRootBinding implements RootViewProvider
{
	public final ImageView image;
	public final NativeAdView adView;
	// 0: FrameLayout root, 1: ConstraintLayout root
	public final int variant;
	public final ViewGroup root;
	
	public AdRootBinding(ConstraintLayout root, ImageView image, NativeAdView adView)
	{
		this.variant = 1;
		this.root = root;
		this.image = image;
		this.adView = adView;
	}
	
	public AdRootBinding(FrameLayout root, ImageView image, NativeAdView adView)
	{
		this.variant = 0;
		this.root = root;
		this.image = image;
		this.adView = adView;
	}
	
	@Override
	public View getRootView()
	{
		// Any variant other than 0 takes the ConstraintLayout branch.
		switch (this.variant)
		{
		    case 0:
			{
				FrameLayout root = (FrameLayout) this.root;
				return root;
			}
		    default:
			{
				ConstraintLayout root = (ConstraintLayout) this.root;
				return root;
			}
		}
	}
}
