/*
 * Builds the medium native ad container. It inflates its layout and checks, in order, for the
 * body, call-to-action, headline, media, blur-image, ad-label and NativeAdView views; the
 * advertiser, icon and stars are not required here. Unlike the other containers, it keeps most of
 * the found views in its binding before adding the root as its child. If any view is missing, the
 * constructor throws and no container exists.
 */
package com.base.app.utility.ads.native_ad.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.ui.binding.MediaCardBinding;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import nativeview.BaseAdContainer;

public final class NativeAdViewMedium extends BaseAdContainer {
    /**
     * Assigned only when every check passes.
     */
    public final MediaCardBinding binding;

    public NativeAdViewMedium(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent and attached only after every check passes.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_native_ad_medium, null, false);
        // viewId always holds the ID being checked, so the exception at the end names the first view
        // that is missing.
        int viewId = R.id.ad_body;
        // The body and headline are only tested for presence; the other found views are held for
        // the binding.
        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ad_body)) != null) {
            viewId = R.id.ad_call_to_action;
            TextView callToActionView = (TextView) ViewBindings.findChildViewById(inflate, R.id.ad_call_to_action);
            if (callToActionView != null) {
                viewId = R.id.ad_headline;
                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.ad_headline)) != null) {
                    viewId = R.id.ad_media;
                    MediaView mediaView = (MediaView) ViewBindings.findChildViewById(inflate, R.id.ad_media);
                    if (mediaView != null) {
                        viewId = R.id.iv_media_blur;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iv_media_blur);
                        if (imageView != null) {
                            viewId = R.id.tv_ad;
                            TextView adLabelView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_ad);
                            if (adLabelView != null) {
                                viewId = R.id.view_native_ad;
                                NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(inflate, R.id.view_native_ad);
                                if (nativeAdView != null) {
                                    // The root must be a FrameLayout, or the cast fails.
                                    this.binding = new MediaCardBinding((FrameLayout) inflate, callToActionView, mediaView, imageView, adLabelView, nativeAdView);
                                    addView(inflate);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if ad_body is absent, the first check fails at once, viewId is still ad_body,
        // and that ID's full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
