/*
 * Builds a native ad container from the view_native_ad_setup layout. The constructor inflates the
 * layout and looks up each expected child by ID in a fixed order. Only when every child is present
 * does it wrap the root, the blur image and the native ad view in a binding and add the root as
 * its own child. A missing child stops construction with an exception that names that ID, so any
 * instance that exists has its binding set.
 */
package com.base.app.utility.ads.native_ad.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ui.binding.AdRootBinding;

import nativeview.BaseAdContainer;

import androidx.viewbinding.ViewBindings;

public final class NativeAdViewSetup extends BaseAdContainer {
    /**
     * Holds only the root, the iv_media_blur image and the NativeAdView. The other children are
     * checked for presence but not kept, so code that needs them must look them up again.
     */
    public final AdRootBinding binding;

    public NativeAdViewSetup(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with no parent and not attached, so the root joins this container only through
        // the addView call at the end.
        View viewInflate = LayoutInflater.from(context).inflate(R.layout.view_native_ad_setup, null, false);
        // viewId is reassigned before each lookup, so after a failed lookup it still holds the
        // failing ID and the exception below names it. For example, if ad_media is absent, the
        // message names ad_media and not ad_headline.
        int viewId = R.id.ad_advertiser;
        if (((TextView) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
            viewId = R.id.ad_app_icon;
            if (((ImageView) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                viewId = R.id.ad_body;
                if (((TextView) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                    viewId = R.id.ad_call_to_action;
                    if (((AppCompatButton) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                        viewId = R.id.ad_headline;
                        if (((TextView) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                            viewId = R.id.ad_media;
                            if (((MediaView) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                                viewId = R.id.ad_stars;
                                if (((RatingBar) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                                    viewId = R.id.iv_media_blur;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, viewId);
                                    if (imageView != null) {
                                        viewId = R.id.tv_ad;
                                        if (((TextView) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
                                            viewId = R.id.view_native_ad;
                                            NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(viewInflate, viewId);
                                            if (nativeAdView != null) {
                                                // The cast assumes the layout's root is a
                                                // ConstraintLayout; any other root type throws
                                                // ClassCastException here instead.
                                                ConstraintLayout root = (ConstraintLayout) viewInflate;
                                                this.binding = new AdRootBinding(root, imageView, nativeAdView);
                                                addView(root);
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
        // Reached only when one of the lookups above returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }
}
