/*
 * Shows text that is either blurred with a mask-filter span or rendered from HTML. The
 * setBlurredText overloads go through a static helper that fills in defaults chosen by a bitmask,
 * stores the text and radius on the view, and sets the styled text. setBlur later re-renders from
 * those stored fields. Before any setBlurredText call, it works on the empty string and radius 14.
 */
package com.base.app.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.MaskFilterSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.base.app.utility.billing.manager.BillingPref;

public final class BlurTextView extends AppCompatTextView {
    public float blurRadius;
    public String text;

    public BlurTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.blurRadius = 14.0f;
        this.text = "";
    }

    // Bits of mask select defaults: 4 = blur end, 8 = radius, 16 = blur unless purchased.
    public static void setBlurredTextWithDefaults(BlurTextView blurTextView, String content, int blurEnd, float radius, boolean blurred, int mask) {
        if ((mask & 4) != 0) {
            blurEnd = content.length();
        }
        if ((mask & 8) != 0) {
            radius = 14.0f;
        }
        if ((mask & 16) != 0) {
            // Under this bit the blur state follows the billing preference: the text is blurred
            // when isPremium is false. Every overload sets this bit, so the blurred argument they
            // pass is always replaced.
            blurred = !BillingPref.INSTANCE.isPremium();
        }
        Intrinsics.checkNotNullParameter(content, "content");
        blurTextView.text = content;
        blurTextView.blurRadius = radius;
        Spanned spanned;
        if (blurred) {
            // In the blurred branch the content is shown as plain characters; HTML markup is
            // parsed only in the unblurred branch.
            SpannableString spannableString = new SpannableString(content);
            spanned = spannableString;
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
            // blurEnd beyond the content length makes setSpan throw.
            spannableString.setSpan(new MaskFilterSpan(blurMaskFilter), 0, blurEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanned = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT);
        }
        blurTextView.setText(spanned);
    }

    /** Whole text blurred unless purchased, default radius. */
    public final void setBlurredText(String content) {
        // 28 is 4 + 8 + 16, so the passed 0, 0.0f and false are all replaced. For "Price" the span
        // covers 0 to 5 with radius 14.
        setBlurredTextWithDefaults(this, content, 0, 0.0f, false, 28);
    }

    /** Whole text blurred unless purchased, with the given radius. */
    public final void setBlurredText(String content, float radius) {
        // 20 is 4 + 16, so only the radius argument is used as given.
        setBlurredTextWithDefaults(this, content, 0, radius, false, 20);
    }

    /** Characters 0 to blurEnd blurred unless purchased, with the given radius. */
    public final void setBlurredText(String content, int blurEnd, float radius) {
        // Only bit 16 is set, so blurEnd and radius are used exactly as passed.
        setBlurredTextWithDefaults(this, content, blurEnd, radius, false, 16);
    }

    public final void setBlur(boolean blurred) {
        Spanned spanned;
        if (blurred) {
            SpannableString spannableString = new SpannableString(this.text);
            spanned = spannableString;
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(this.blurRadius, BlurMaskFilter.Blur.NORMAL);
            // Always blurs the whole stored text, even if the last setBlurredText call blurred
            // only a prefix.
            spannableString.setSpan(new MaskFilterSpan(blurMaskFilter), 0, this.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            spanned = Html.fromHtml(this.text, Html.FROM_HTML_MODE_COMPACT);
        }
        setText(spanned);
    }
}
