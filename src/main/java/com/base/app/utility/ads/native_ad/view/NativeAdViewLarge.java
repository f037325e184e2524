/*
 * Builds the large native ad container. It inflates its layout, checks in a fixed order that every
 * view the ad needs is present, keeps a FrameLayout root, the blur image and the NativeAdView in
 * an AdRootBinding, and adds the root as its child. bindNativeAd fills the NativeAdView from a
 * loaded ad through NativeAdBinder.populateNativeAdView, then passes the blur image and the ad to
 * the inherited bindMediaBlur. If any view is missing, the constructor throws and no container
 * exists.
 */
package com.base.app.utility.ads.native_ad.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.AdRootBinding;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.inject.NativeAdBinder;

import nativeview.BaseAdContainer;

public final class NativeAdViewLarge extends BaseAdContainer {
    /**
     * Assigned only when every check passes, so bindNativeAd can rely on it.
     */
    public final AdRootBinding binding;

    public NativeAdViewLarge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent and attached only after every check passes.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_native_ad_large, null, false);
        // viewId always holds the ID being checked, so the exception at the end names the first view
        // that is missing.
        int viewId = R.id.ad_advertiser;
        // Most checks only test presence: the advertiser, icon, body, call-to-action, headline,
        // media, stars and ad-label views are not kept here.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ad_advertiser)) != null) {
            viewId = R.id.ad_app_icon;
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ad_app_icon)) != null) {
                viewId = R.id.ad_body;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ad_body)) != null) {
                    viewId = R.id.ad_call_to_action;
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ad_call_to_action)) != null) {
                        viewId = R.id.ad_headline;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ad_headline)) != null) {
                            viewId = R.id.ad_media;
                            if (((MediaView) ViewBindings.findChildViewById(inflate, R.id.ad_media)) != null) {
                                viewId = R.id.ad_stars;
                                if (((RatingBar) ViewBindings.findChildViewById(inflate, R.id.ad_stars)) != null) {
                                    viewId = R.id.iv_media_blur;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_media_blur);
                                    if (imageView != null) {
                                        viewId = R.id.tv_ad;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ad)) != null) {
                                            viewId = R.id.view_native_ad;
                                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, R.id.view_native_ad);
                                            if (nativeAdView != null) {
                                                // Unlike the intro and language containers, the root
                                                // here must be a FrameLayout, or the cast fails.
                                                this.binding = new AdRootBinding((FrameLayout) inflate, imageView, nativeAdView);
                                                addView(inflate);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ad_stars is absent, every check through ad_media has passed, viewId is
        // ad_stars, and that ID's full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    /**
     * A null ad fails the parameter check before any view is touched.
     */
    public final void bindNativeAd(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        AdRootBinding adBinding = binding;
        NativeAdView viewNativeAd = adBinding.adView;
        Intrinsics.checkNotNullExpressionValue(viewNativeAd, "viewNativeAd");
        NativeAdBinder.populateNativeAdView(nativeAd, viewNativeAd);
        // The blur image is handled only after the ad view has been populated.
        ImageView ivMediaBlur = adBinding.image;
        Intrinsics.checkNotNullExpressionValue(ivMediaBlur, "ivMediaBlur");
        bindMediaBlur(ivMediaBlur, nativeAd);
    }
}
