/*
 * Builds a large banner container. It inflates its layout, requires the ad_view frame inside it,
 * adds the inflated root as its only child and hands that frame to setAdView. If the frame is
 * missing, the constructor throws an exception naming the ID instead.
 */
package com.base.app.utility.ads.banner_ad.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import bannerview.BaseBannerAdView;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

public final class BannerAdViewLarge extends BaseBannerAdView {

    public BannerAdViewLarge(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent so that the root is added explicitly below; the root must be a
        // ConstraintLayout or the cast fails.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_banner_large, null, false);
        int viewId = R.id.ad_view;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ad_view);
        if (frameLayout != null) {
            addView((ConstraintLayout) inflate);
            setAdView(frameLayout);
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
