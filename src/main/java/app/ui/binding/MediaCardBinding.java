/*
 * Binds two media layouts in one class: a native ad layout with a FrameLayout root and a media
 * view, and a MaterialCardView card with a content layout and an ad badge image. Both roots are
 * stored in frame, which works because a MaterialCardView is a FrameLayout. getRootView returns
 * frame, cast to MaterialCardView for variant 0.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.card.MaterialCardView;

import ui.RootViewProvider;

public final class MediaCardBinding implements RootViewProvider
{
	/**
	 * Typed as View because it holds either a NativeAdView or the badge ImageView.
	 */
	public final View adView;
	// 0: MaterialCardView root, 1: FrameLayout root
	public final int variant;
	public final FrameLayout frame;
	public final TextView bodyView;
	public final ImageView imageView;
	public final TextView titleView;
	/**
	 * Holds a MediaView in variant 1 and a ConstraintLayout in variant 0.
	 */
	public final ViewGroup mediaContainer;
	
	public MediaCardBinding(FrameLayout frame, TextView titleView, MediaView mediaContainer, ImageView imageView, TextView bodyView, NativeAdView adView)
	{
		this.variant = 1;
		this.frame = frame;
		this.titleView = titleView;
		this.mediaContainer = mediaContainer;
		this.imageView = imageView;
		this.bodyView = bodyView;
		this.adView = adView;
	}
	
	public MediaCardBinding(MaterialCardView frame, ConstraintLayout mediaContainer, ImageView imageView, ImageView adBadge, TextView titleView, TextView bodyView)
	{
		this.variant = 0;
		this.frame = frame;
		this.mediaContainer = mediaContainer;
		this.imageView = imageView;
		this.adView = adBadge;
		this.titleView = titleView;
		this.bodyView = bodyView;
	}
	
	@Override
	public View getRootView()
	{
		switch (this.variant)
		{
		    case 0:
			{
				MaterialCardView frame = (MaterialCardView) this.frame;
				return frame;
			}
		}
		return this.frame;
	}
}
