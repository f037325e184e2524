/*
 * Builds a small native ad container from the view_native_ad_small layout and fills it with ad
 * content. The constructor inflates the layout and looks up each required child by ID in a fixed
 * order. It keeps all of them in a binding and then adds the root to itself; a missing child stops
 * construction with an exception naming it. bindNativeAd then hands an ad and the binding's
 * NativeAdView to NativeAdBinder, so it works only on a fully constructed instance.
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

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.binding.NativeAdBinding;

import app.inject.NativeAdBinder;

import nativeview.BaseAdContainer;

import androidx.viewbinding.ViewBindings;

public final class NativeAdViewSmall extends BaseAdContainer {
    /**
     * Assigned once in the constructor. Every failed lookup throws before the assignment, so the
     * field is set on any instance that exists.
     */
    public final NativeAdBinding binding;

    public NativeAdViewSmall(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.view_native_ad_small, null, false);
        int viewId = R.id.ad_advertiser;
        // As with each lookup below, viewId is updated first, so the exception at the end reports
        // the ID whose lookup returned null.
        TextView advertiserView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
        if (advertiserView != null) {
            viewId = R.id.ad_app_icon;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(viewInflate, viewId);
            if (iconView != null) {
                viewId = R.id.ad_body;
                TextView bodyView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                if (bodyView != null) {
                    viewId = R.id.ad_call_to_action;
                    // The call-to-action child is looked up as a TextView, so any TextView
                    // subclass in the layout passes this check.
                    TextView callToActionView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                    if (callToActionView != null) {
                        viewId = R.id.ad_headline;
                        TextView headlineView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                        if (headlineView != null) {
                            viewId = R.id.ad_stars;
                            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(viewInflate, viewId);
                            if (ratingBar != null) {
                                viewId = R.id.tv_ad;
                                TextView adLabelView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                                if (adLabelView != null) {
                                    viewId = R.id.view_native_ad;
                                    NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(viewInflate, viewId);
                                    if (nativeAdView != null) {
                                        // The root is cast to FrameLayout; a layout with another
                                        // root type throws ClassCastException here and not the
                                        // missing-view exception.
                                        NativeAdBinding nativeAdBinding = new NativeAdBinding((FrameLayout) viewInflate, advertiserView, iconView, bodyView, callToActionView, headlineView, ratingBar, adLabelView, nativeAdView);
                                        this.binding = nativeAdBinding;
                                        addView(nativeAdBinding.root);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    /**
     * Runs only on a constructed instance, so the binding is set. A null ad is rejected with an
     * exception. Filling the views is left entirely to NativeAdBinder, which gets the view found
     * under view_native_ad.
     */
    public final void bindNativeAd(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        NativeAdView nativeAdView = this.binding.adView;
        Intrinsics.checkNotNullExpressionValue(nativeAdView, "viewNativeAd");
        NativeAdBinder.populateNativeAdView(nativeAd, nativeAdView);
    }
}
