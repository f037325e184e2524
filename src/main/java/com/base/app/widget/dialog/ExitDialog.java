/*
 * A full-width dialog with exit and cancel buttons, plus a banner ad when no saved purchase
 * exists. onCreateView builds the binding after checking every child by ID, then centres the
 * window and gives it a transparent background. onStart sizes the window and makes the dialog
 * non-cancelable. onViewCreated wires the buttons and either hides the ad area or loads a banner.
 * The binding and the injected managers are shared state read through null checks that throw, so
 * the managers must be assigned before the view is created.
 */
package com.base.app.widget.dialog;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.app.utility.ads.AdsManager;
import com.base.app.utility.billing.manager.BillingManager;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.base.common.extension.ViewExtensions;

import app.ui.binding.ExitDialogBinding;

import settings.SettingsManager;

import adsize.AdSizeType;

import androidx.viewbinding.ViewBindings;

import basedialog.BaseDialogFragment;

public final class ExitDialog extends BaseDialogFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle calls
     * afterwards; reading it earlier throws an uninitialized-property exception.
     */
    public ExitDialogBinding binding;
    public SettingsManager settingsManager;
    /**
     * Read on every onViewCreated call, so it must be set before then.
     */
    public BillingManager billingManager;
    /**
     * Needed only when no saved purchase exists; in that case a missing value throws before the
     * banner load.
     */
    public AdsManager adsManager;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated against the container for its layout parameters but not attached; the fragment
        // attaches the returned root.
        View viewInflate = layoutInflater.inflate(R.layout.dialog_exit, viewGroup, false);
        // viewId tracks the current lookup, so the exception at the end names the first missing
        // child. For example, it names btn_exit when the cancel button is found but the exit
        // button is not.
        int viewId = R.id.ad_view_container;
        FrameLayout adViewContainer = (FrameLayout) ViewBindings.findChildViewById(viewInflate, viewId);
        if (adViewContainer != null) {
            viewId = R.id.ad_view_parent;
            FrameLayout adViewParent = (FrameLayout) ViewBindings.findChildViewById(viewInflate, viewId);
            if (adViewParent != null) {
                viewId = R.id.btn_cancel;
                AppCompatButton btnCancel = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, viewId);
                if (btnCancel != null) {
                    viewId = R.id.btn_exit;
                    AppCompatButton btnExit = (AppCompatButton) ViewBindings.findChildViewById(viewInflate, viewId);
                    if (btnExit != null) {
                        viewId = R.id.ll_buttons;
                        LinearLayout llButtons = (LinearLayout) ViewBindings.findChildViewById(viewInflate, viewId);
                        if (llButtons != null) {
                            viewId = R.id.ll_main;
                            LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(viewInflate, viewId);
                            if (llMain != null) {
                                viewId = R.id.progress_bar;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, viewId);
                                if (progressBar != null) {
                                    viewId = R.id.tv_message;
                                    TextView tvMessage = (TextView) ViewBindings.findChildViewById(viewInflate, viewId);
                                    if (tvMessage != null) {
                                        this.binding = new ExitDialogBinding((ConstraintLayout) viewInflate, adViewContainer, adViewParent, btnCancel, btnExit, llButtons, llMain, progressBar, tvMessage);
                                        Dialog dialog = getDialog();
                                        // Requires getDialog to return a dialog at this point; a
                                        // null dialog makes this check throw.
                                        Intrinsics.checkNotNull(dialog);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            window.setGravity(Gravity.CENTER);
                                        }
                                        // The window attributes are read and written back
                                        // unchanged.
                                        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                                        if (window != null) {
                                            window.setAttributes(attributes);
                                        }
                                        if (window != null) {
                                            // Replaces the window's default background with a
                                            // transparent one, so only the inflated layout's own
                                            // drawing shows.
                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                        ExitDialogBinding exitDialogBinding = this.binding;
                                        if (exitDialogBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ConstraintLayout root = exitDialogBinding.getRoot();
                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                        return root;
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

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, so these window settings are applied again after
        // every restart.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Full width and content height, set in onStart because
                // the window is sized then.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window backgroundWindow = dialog.getWindow();
            if (backgroundWindow != null) {
                backgroundWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Together these stop touches outside the dialog and the back key from dismissing it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ExitDialogBinding exitButtonBinding = this.binding;
        if (exitButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton appCompatButton = exitButtonBinding.btnExit;
        Intrinsics.checkNotNullExpressionValue(appCompatButton, "btnExit");
        // Each click handler object is constructed with this dialog instance and attached through
        // ViewExtensions.setSafeClickListener.
        ViewExtensions.setSafeClickListener(appCompatButton, new ExitDialogExitClick(this));
        ExitDialogBinding cancelButtonBinding = this.binding;
        if (cancelButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatButton cancelButton = cancelButtonBinding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "btnCancel");
        ViewExtensions.setSafeClickListener(cancelButton, new ExitDialogCancelClick(this));
        // The purchase check below goes through the injected manager.
        if (this.billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        // A saved purchase hides the ad area and the progress bar and returns early, leaving the
        // exit button enabled. Otherwise the ad area and progress bar are shown and the exit
        // button is disabled before the banner is requested.
        if (this.billingManager.hasSavedPurchase()) {
            ExitDialogBinding hiddenParentBinding = this.binding;
            if (hiddenParentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            FrameLayout frameLayout = hiddenParentBinding.adViewParent;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "adViewParent");
            ViewExtensions.hide(frameLayout);
            ExitDialogBinding hiddenProgressBinding = this.binding;
            if (hiddenProgressBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ProgressBar progressBar = hiddenProgressBinding.progressBar;
            Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
            ViewExtensions.hide(progressBar);
            return;
        }
        ExitDialogBinding shownParentBinding = this.binding;
        if (shownParentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Set to visible explicitly rather than relying on the layout's initial visibility.
        shownParentBinding.adViewParent.setVisibility(View.VISIBLE);
        ExitDialogBinding shownProgressBinding = this.binding;
        if (shownProgressBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        shownProgressBinding.progressBar.setVisibility(View.VISIBLE);
        ExitDialogBinding disabledExitBinding = this.binding;
        if (disabledExitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The exit button is still disabled when this method returns; nothing here re-enables it.
        // The result object passed to loadBanner is constructed with this dialog.
        disabledExitBinding.btnExit.setEnabled(false);
        AdsManager adsManager = this.adsManager;
        if (adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsManager");
            throw null;
        }
        ExitDialogBinding containerBinding = this.binding;
        if (containerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The banner uses the BANNER size and the ad unit ID from the admob_banner_exit_id string,
        // and is placed in ad_view_container inside ad_view_parent.
        AdSizeType adSizeType = AdSizeType.BANNER;
        Context context = requireContext();
        String adUnitId = getString(R.string.admob_banner_exit_id);
        FrameLayout adViewContainer = containerBinding.adViewContainer;
        Intrinsics.checkNotNull(adViewContainer);
        Intrinsics.checkNotNull(adSizeType);
        // The arguments go in this order: container, size, context, result callback, then ad unit
        // ID, which differs from the order the locals were prepared in.
        adsManager.loadBanner(adViewContainer, adSizeType, context, new ExitDialogBannerResult(this), adUnitId);
    }
}
