/*
 * Shows a progress bar and a message configured from XML attributes. The constructor inflates
 * view_loading, checks that both children exist and adds the root. It then reads loadingMessage
 * and loadingTextColor. When an attribute is absent it falls back to the loading string and to
 * colorTextPrimary resolved against the current theme.
 */
package com.base.app.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import androidx.viewbinding.ViewBindings;

public final class ViewLoading extends FrameLayout {
    public ViewLoading(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated without a parent, so the root is attached only by the addView call below.
        View viewInflate = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null, false);
        int viewId = R.id.progress_bar;
        if (((ProgressBar) ViewBindings.findChildViewById(viewInflate, viewId)) != null) {
            viewId = R.id.tv_message;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
            if (textView != null) {
                // The cast assumes a LinearLayout root; another root type throws
                // ClassCastException before any attribute is read.
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                addView(linearLayout);
                TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attributeSet, R.styleable.ViewLoading, 0, 0);
                Intrinsics.checkNotNullExpressionValue(attributes, "obtainStyledAttributes(...)");
                String message = attributes.getString(R.styleable.ViewLoading_loadingMessage);
                if (message == null) {
                    message = getResources().getString(R.string.loading);
                }
                Intrinsics.checkNotNull(message);
                int color = attributes.getColor(R.styleable.ViewLoading_loadingTextColor, getResources().getColor(R.color.colorTextPrimary, getContext().getTheme()));
                // Both values are read before the array is recycled, since a recycled TypedArray
                // must not be used again.
                attributes.recycle();
                textView.setText(message);
                textView.setTextColor(color);
                return;
            }
        }
        // Names whichever of the two IDs was being looked up when the lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }
}
