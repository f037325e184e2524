/*
 * Shows an informational dialog with a got-it button and a close icon, each of which dismisses it.
 * onCreate inflates the layout and checks six child views in order, recording each id before its
 * lookup. It throws a NullPointerException naming the first view that is absent. Two of those
 * views, textView and tvContent, are only checked for presence and are not passed to the binding.
 * When all six are found, the window is sized and centered and both click handlers are set.
 */
package com.base.app.ui.dialog;

import kotlin.Unit;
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.common.extension.ViewExtensions;

import app.ui.binding.ButtonCardBinding;

import com.base.app.ui.base.BaseActivity;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import androidx.viewbinding.ViewBindings;

public final class ReferencePriceDialog extends Dialog {
    /**
     * Set only at the end of a successful onCreate and null before that.
     */
    public ButtonCardBinding binding;

    public ReferencePriceDialog(BaseActivity<?> context) {
        // Runs after the super call, as Java requires, so Dialog has already received context.
        super(context, R.style.FullScreenDialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects feature requests once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = this.getLayoutInflater().inflate(R.layout.dialog_reference_price, null, false);
        // Tracks the view id being looked up, for the error message below
        int missingId = R.id.btn_got_it;
        AppCompatButton gotItButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        if (gotItButton != null) {
            missingId = R.id.cl_content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
            if (contentLayout != null) {
                missingId = R.id.iv_close;
                ImageView closeView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                if (closeView != null) {
                    missingId = R.id.textView;
                    // Presence check only: the result is not kept, yet a missing view still fails
                    // onCreate with its id in the message.
                    if (ViewBindings.findChildViewById(view, R.id.textView) != null) {
                        missingId = R.id.tvContent;
                        if (ViewBindings.findChildViewById(view, R.id.tvContent) != null) {
                            missingId = R.id.tvContent2;
                            TextView secondContentView = (TextView) ViewBindings.findChildViewById(view, R.id.tvContent2);
                            if (secondContentView != null) {
                                // The cast throws a ClassCastException if the layout's root is not
                                // a ConstraintLayout.
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new ButtonCardBinding(root, gotItButton, contentLayout, closeView, secondContentView);
                                this.setContentView(root);
                                Window window = this.getWindow();

                                // Without a window, the layout, gravity, background and
                                // setCancelable calls are all skipped.
                                if (window != null) {
                                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    window.setGravity(Gravity.CENTER);
                                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                    this.setCancelable(true);
                                }

                                // Both controls get the same handler, so either one simply
                                // dismisses the dialog with no other effect.
                                AppCompatButton btnGotIt = (AppCompatButton) this.binding.buttonView;
                                Intrinsics.checkNotNullExpressionValue(btnGotIt, "btnGotIt");
                                ViewExtensions.setSafeClickListener(btnGotIt, v -> {
                                    dismiss();
                                    return Unit.INSTANCE;
                                });

                                ImageView ivClose = this.binding.imageView;
                                Intrinsics.checkNotNullExpressionValue(ivClose, "ivClose");
                                ViewExtensions.setSafeClickListener(ivClose, v -> {
                                    dismiss();
                                    return Unit.INSTANCE;
                                });
                                // Returning skips the throw; reaching the code below means some
                                // lookup came back null.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvContent2 is absent, missingId was last set to R.id.tvContent2, and
        // getResourceName puts its name in the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
