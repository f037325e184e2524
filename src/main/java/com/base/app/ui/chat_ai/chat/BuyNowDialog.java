/*
 * Shows a full-width buy-now dialog, centred on a transparent window, with a close button and a
 * buy button. onCreate inflates the layout, looks up its four views by ID and fails with the
 * missing view's resource name if any is absent. Taps on the close and buy buttons are handed to
 * BuyNowCloseAction and BuyNowPremiumAction, each given this dialog.
 */
package com.base.app.ui.chat_ai.chat;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

import app.ui.binding.TextOverlayBinding;

import androidx.viewbinding.ViewBindings;

import app.hilt.BuyNowListener;

public final class BuyNowDialog extends Dialog {
    public BuyNowListener buyNowListener;
    /**
     * Assigned in onCreate; it is null before the dialog is created.
     */
    public TextOverlayBinding binding;

    /**
     * The chat activity serves as the context; FullScreenDialog is the theme passed to the Dialog
     * constructor.
     */
    public BuyNowDialog(ChatAIActivity chatAIActivity) {
        super(chatAIActivity, R.style.FullScreenDialog);
        Intrinsics.checkNotNullParameter(chatAIActivity, "context");
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        View view;
        super.onCreate(bundle);
        // Must run before setContentView, since Android rejects window feature requests once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = getLayoutInflater().inflate(R.layout.dialog_buy_now, null, false);
        // Set before each lookup, so the exception below names the first view not found, e.g.
        // R.id.btn_close when the buy button exists but the close button does not.
        int missingId = R.id.btn_buy_now;
        TextView btnBuyNow = (TextView) ViewBindings.findChildViewById(view, R.id.btn_buy_now);
        if (btnBuyNow != null) {
            missingId = R.id.btn_close;
            ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                missingId = R.id.tv_sub_title;
                TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                if (tvSubTitle != null) {
                    missingId = R.id.tv_title;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (tvTitle != null) {
                        this.binding = new TextOverlayBinding((ConstraintLayout) view, btnBuyNow, btnClose, tvSubTitle, tvTitle);
                        setContentView(this.binding.getRoot());

                        Window window = getWindow();
                        if (window != null) {
                            // Full width with height fitting the content; the transparent
                            // background lets the layout's own shape show.
                            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            window.setGravity(Gravity.CENTER);
                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            setCancelable(true);
                        }

                        // binding was assigned just above, so this check passes here.
                        TextOverlayBinding textOverlayBinding = this.binding;
                        if (textOverlayBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // overlayView holds the close button, as its null-check label shows.
                        ImageView imageView = (ImageView) textOverlayBinding.overlayView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "btnClose");
                        ViewExtensions.setClickListener(imageView, new BuyNowCloseAction(this));

                        TextOverlayBinding textOverlayBinding2 = this.binding;
                        if (textOverlayBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // titleView holds the buy button, not a title, as its null-check label
                        // shows.
                        TextView textView = textOverlayBinding2.titleView;
                        Intrinsics.checkNotNullExpressionValue(textView, "btnBuyNow");
                        ViewExtensions.setClickListener(textView, new BuyNowPremiumAction(this));

                        return;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
