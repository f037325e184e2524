/*
 * Shows a scan-tips bottom sheet whose layout must contain a fixed set of views, and keeps it from
 * being shown or dismissed twice. onCreateView inflates the layout, checks that each required view
 * is present, keeps a binding to the root and the got-it button, and styles the window.
 * onViewCreated then wires that button, so it depends on onCreateView having run first. The
 * isShown flag is set by show, which adds the fragment through a transaction after setting
 * DialogFragment's private flags, and is cleared by dismiss and onDestroy.
 */
package com.base.app.ui.scan;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ConstraintTextBinding;

import com.base.common.extension.ViewExtensions;
import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

public final class ScanTipDialog extends BottomSheetDialogFragment {
    /**
     * True from a completed show until dismiss or onDestroy. show does nothing while it is set,
     * and dismiss does nothing while it is clear.
     */
    public boolean isShown;
    /**
     * Assigned in onCreateView. It holds the root layout and the got-it TextView, the only views
     * kept after the presence checks.
     */
    public ConstraintTextBinding binding;

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ConstraintTextBinding constraintTextBinding = this.binding;
        // binding is null only if onCreateView has not assigned it; in that case this throws
        // UninitializedPropertyAccessException naming binding.
        if (constraintTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnGotIt = constraintTextBinding.textView;
        Intrinsics.checkNotNullExpressionValue(btnGotIt, "btnGotIt");
        // setSafeClickListener is given a ScanTipDismissClick built around this dialog instance.
        ViewExtensions.setSafeClickListener(btnGotIt, new ScanTipDismissClick(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        WindowManager.LayoutParams lp;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so inflate does not attach the view; the fragment framework
        // attaches the returned root.
        View view = inflater.inflate(R.layout.dialog_tip_scan, container, false);
        // id always holds the view being checked. When a lookup fails, control falls out of the
        // nested ifs to the throw below with that view's id. For example, if btn_got_it and
        // cl_blurry are found but cl_content is not, id is R.id.cl_content and the message ends
        // with that resource's name.
        int id = R.id.btn_got_it;
        TextView btnGotIt = (TextView) ViewBindings.findChildViewById(view, R.id.btn_got_it);
        if (btnGotIt != null) {
            id = R.id.cl_blurry;
            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_blurry)) != null) {
                id = R.id.cl_content;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content)) != null) {
                    id = R.id.cl_dark;
                    if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_dark)) != null) {
                        id = R.id.cl_multi;
                        if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_multi)) != null) {
                            id = R.id.cl_obverse;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_obverse)) != null) {
                                id = R.id.cl_reverse;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_reverse)) != null) {
                                    id = R.id.guideline;
                                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guideline)) != null) {
                                        id = R.id.iv_blurry;
                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_blurry)) != null) {
                                            id = R.id.iv_dark;
                                            if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_dark)) != null) {
                                                id = R.id.iv_multi;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_multi)) != null) {
                                                    id = R.id.iv_obverse;
                                                    if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_obverse)) != null) {
                                                        id = R.id.iv_reverse;
                                                        if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_reverse)) != null) {
                                                            id = R.id.tv_blurry;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_blurry)) != null) {
                                                                id = R.id.tv_message;
                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_message)) != null) {
                                                                    // Only the root and btnGotIt go into the binding;
                                                                    // the other views are checked for presence and then
                                                                    // dropped.
                                                                    this.binding = new ConstraintTextBinding((ConstraintLayout) view, btnGotIt);
                                                                    Dialog dialog = getDialog();
                                                                    // The dialog must already exist when onCreateView
                                                                    // runs; a null dialog throws here before any window
                                                                    // styling.
                                                                    Intrinsics.checkNotNull(dialog);
                                                                    Window window = dialog.getWindow();
                                                                    // Each window step is skipped when the dialog has no
                                                                    // window, and the view is still returned.
                                                                    if (window != null) {
                                                                        window.setGravity(Gravity.CENTER);
                                                                    }
                                                                    if (window != null) {
                                                                        lp = window.getAttributes();
                                                                    } else {
                                                                        lp = null;
                                                                    }
                                                                    if (window != null) {
                                                                        window.setAttributes(lp);
                                                                    }
                                                                    if (window != null) {
                                                                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                                                    }
                                                                    ConstraintTextBinding constraintTextBinding = this.binding;
                                                                    if (constraintTextBinding != null) {
                                                                        ConstraintLayout root = constraintTextBinding.root;
                                                                        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                        return root;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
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
                        }
                    }
                }
            }
        }
        // Reached only when one of the findChildViewById checks returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog can return null here, and then no window or cancel settings are applied.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // MATCH_PARENT width and WRAP_CONTENT height are applied again on each start
                // because the window may reset them.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            Window window2 = dialog.getWindow();
            if (window2 != null) {
                window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Together with setCancelable, this lets a tap outside the sheet or the back button
            // cancel it.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the flag lets a later show on the same instance add it again.
        this.isShown = false;
    }

    @Override
    public final void dismiss() {
        // Calls super.dismiss only while the dialog is shown, so every call after the first does
        // nothing.
        if (this.isShown) {
            super.dismiss();
            this.isShown = false;
        }
    }

    public final void show(FragmentManager fragmentManager) {
        try {
            // When the dialog is already shown, the method returns without touching the fragment
            // manager, so this method cannot add the same instance twice.
            if (!this.isShown) {
                // Set the base class's private state flags by reflection before adding the dialog.
                Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                dismissedField.setAccessible(true);
                dismissedField.setBoolean(this, false);
                Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMeField.setAccessible(true);
                // These are the same two flags that DialogFragment's own show sets: not dismissed,
                // and shown by this fragment.
                shownByMeField.setBoolean(this, true);
                // commitAllowingStateLoss lets the add go ahead even after the host has saved its
                // state, where commit would throw IllegalStateException. The fragment is added
                // under the tag TipScanDialog.
                fragmentManager.beginTransaction().add(this, "TipScanDialog").commitAllowingStateLoss();
                // Set only after the commit call returns, so an exception above leaves isShown
                // false.
                this.isShown = true;
            }
        } catch (Throwable thrown) {
            // Any throwable from the reflection or the transaction, including checked ones such as
            // NoSuchFieldException, reaches the caller through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast has no effect at run time. The RuntimeException return type
        // only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
