/*
 * Shows a dialog, with a full-screen style, that lists coin grades. The adapter is created with
 * the dialog. onCreate inflates the layout, looks up five required child views in turn and builds
 * the binding from them. It then sizes the window, fills the adapter with eleven grade codes
 * paired with localized names, and wires the close icon to dismiss. If any lookup fails, onCreate
 * throws a NullPointerException naming the first missing view, so the binding is set only when
 * every view exists.
 */
package com.base.app.ui.dialog;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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
import androidx.recyclerview.widget.RecyclerView;

import com.base.common.extension.ViewExtensions;

import app.ui.binding.ListItemBinding;

import app.ui.list.Grading;
import app.ui.list.GradingAdapter;

import com.base.app.ui.base.BaseActivity;

import com.coinidentifier.coinsnap.coinvalue.ai.R;

import androidx.viewbinding.ViewBindings;


public final class GradingDialog extends Dialog {
    /**
     * Created in the constructor, before onCreate runs, and attached to the list once the layout
     * is bound.
     */
    public final GradingAdapter gradeAdapter;
    /**
     * Null until onCreate finds every required view; nothing else in this class assigns it.
     */
    public ListItemBinding binding;

    public GradingDialog(BaseActivity<?> context) {
        super(context, R.style.FullScreenDialog);
        // Java requires the super call first, so this check runs only after Dialog's constructor
        // has already received context.
        Intrinsics.checkNotNullParameter(context, "context");
        this.gradeAdapter = new GradingAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent; every lookup below searches this view's tree.
        View view = this.getLayoutInflater().inflate(R.layout.dialog_grade, null, false);
        // Tracks the view id being looked up, for the error message below
        int missingId = R.id.btn_close;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_close);
        // Each step sets missingId before its lookup, so the first null result leaves that view's
        // id in missingId. For example, if the title view is absent, missingId ends as
        // R.id.tv_title and the thrown message names it.
        if (closeButton != null) {
            missingId = R.id.cl_content;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
            if (contentLayout != null) {
                missingId = R.id.rv_grading;
                RecyclerView gradingList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_grading);
                if (gradingList != null) {
                    missingId = R.id.tv_sub_title;
                    TextView subTitleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sub_title);
                    if (subTitleView != null) {
                        missingId = R.id.tv_title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (titleView != null) {
                            // The cast means a layout whose root is another type fails here with a
                            // ClassCastException, not with the missing-view message.
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new ListItemBinding(root, closeButton, contentLayout, gradingList, subTitleView, titleView);
                            this.setContentView(this.binding.getRoot());
                            Window window = this.getWindow();

                            // setCancelable sits inside this check, so without a window it stays
                            // at the Dialog default.
                            if (window != null) {
                                // Full width, height following the content, centered, and a
                                // transparent window background so only the inflated layout draws.
                                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                window.setGravity(Gravity.CENTER);
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                this.setCancelable(true);
                            }

                            RecyclerView listView = (RecyclerView) this.binding.listView;
                            listView.setAdapter(gradeAdapter);

                            // checkNotNullExpressionValue throws if getString returns null. Each
                            // of the eleven grades follows this same pattern of a short code plus
                            // a localized name.
                            String mintStateText = this.getContext().getString(R.string.grade_mint_state);
                            Intrinsics.checkNotNullExpressionValue(mintStateText, "getString(...)");
                            Grading mintState = new Grading("MS", mintStateText);

                            String uncirculatedText = this.getContext().getString(R.string.grade_uncirculated);
                            Intrinsics.checkNotNullExpressionValue(uncirculatedText, "getString(...)");
                            Grading uncirculated = new Grading("UNC", uncirculatedText);

                            String aboutUncirculatedText = this.getContext().getString(R.string.grade_about_uncirculated);
                            Intrinsics.checkNotNullExpressionValue(aboutUncirculatedText, "getString(...)");
                            Grading aboutUncirculated = new Grading("AU", aboutUncirculatedText);

                            String extremelyFineText = this.getContext().getString(R.string.grade_extremely_fine);
                            Intrinsics.checkNotNullExpressionValue(extremelyFineText, "getString(...)");
                            Grading extremelyFine = new Grading("XF", extremelyFineText);

                            String veryFineText = this.getContext().getString(R.string.grade_very_fine);
                            Intrinsics.checkNotNullExpressionValue(veryFineText, "getString(...)");
                            Grading veryFine = new Grading("VF", veryFineText);

                            String fineText = this.getContext().getString(R.string.grade_fine);
                            Intrinsics.checkNotNullExpressionValue(fineText, "getString(...)");
                            Grading fine = new Grading("F", fineText);

                            String veryGoodText = this.getContext().getString(R.string.grade_very_good);
                            Intrinsics.checkNotNullExpressionValue(veryGoodText, "getString(...)");
                            Grading veryGood = new Grading("VG", veryGoodText);

                            String goodText = this.getContext().getString(R.string.grade_good);
                            Intrinsics.checkNotNullExpressionValue(goodText, "getString(...)");
                            Grading good = new Grading("G", goodText);

                            String aboutGoodText = this.getContext().getString(R.string.grade_about_good);
                            Intrinsics.checkNotNullExpressionValue(aboutGoodText, "getString(...)");
                            Grading aboutGood = new Grading("AG", aboutGoodText);

                            String fairText = this.getContext().getString(R.string.grade_fair);
                            Intrinsics.checkNotNullExpressionValue(fairText, "getString(...)");
                            Grading fair = new Grading("FR", fairText);

                            String poorText = this.getContext().getString(R.string.grade_poor);
                            Intrinsics.checkNotNullExpressionValue(poorText, "getString(...)");
                            Grading poor = new Grading("P", poorText);

                            // Eleven entries, passed from MS down to P; the adapter receives them
                            // in this order.
                            gradeAdapter.submitList(CollectionsKt.listOf(mintState, uncirculated, aboutUncirculated, extremelyFine, veryFine, fine, veryGood, good, aboutGood, fair, poor));

                            // The close icon is the only dismiss control wired here; when a window
                            // exists, the dialog can also be cancelled because of
                            // setCancelable(true).
                            ImageView btnClose = (ImageView) this.binding.iconView;
                            Intrinsics.checkNotNullExpressionValue(btnClose, "btnClose");
                            ViewExtensions.setSafeClickListener(btnClose, v -> {
                                dismiss();
                                return Unit.INSTANCE;
                            });
                            // Returning here skips the throw below, which is reached only when
                            // some lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into its resource name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
