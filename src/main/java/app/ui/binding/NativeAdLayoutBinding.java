/*
 * Holds the ConstraintLayout root, image and native ad view of the ad layouts that share this
 * class. variant comes from the caller to tell the layouts apart, and getRootView returns the root
 * whatever the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAdView;

import ui.RootViewProvider;

public final class NativeAdLayoutBinding implements RootViewProvider
{
	public final NativeAdView adView;
	public final ImageView image;
	// Which of the layouts sharing this binding class was inflated
	public final int variant;
	public final ConstraintLayout root;
	
	public NativeAdLayoutBinding(ConstraintLayout root, ImageView image, NativeAdView adView, int variant)
	{
		this.variant = variant;
		this.root = root;
		this.image = image;
		this.adView = adView;
	}
	
	@Override
	public View getRootView()
	{
		return root;
	}
}
