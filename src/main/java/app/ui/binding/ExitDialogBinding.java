package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of dialog_exit: the message, the banner area with its progress bar, and the Cancel and Exit buttons.
 */
public final class ExitDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FrameLayout adViewContainer;
    public final FrameLayout adViewParent;
    public final AppCompatButton btnCancel;
    public final AppCompatButton btnExit;
    public final LinearLayout llButtons;
    public final LinearLayout llMain;
    public final ProgressBar progressBar;
    public final TextView tvMessage;

    public ExitDialogBinding(ConstraintLayout root, FrameLayout adViewContainer, FrameLayout adViewParent, AppCompatButton btnCancel, AppCompatButton btnExit, LinearLayout llButtons, LinearLayout llMain, ProgressBar progressBar, TextView tvMessage) {
        this.root = root;
        this.adViewContainer = adViewContainer;
        this.adViewParent = adViewParent;
        this.btnCancel = btnCancel;
        this.btnExit = btnExit;
        this.llButtons = llButtons;
        this.llMain = llMain;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into LayoutParams here.
     */
    public static ExitDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflating against parent without
     * attaching still gives the root LayoutParams from parent, and addView keeps them.
     */
    public static ExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.dialog_exit, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Views are looked up one at a time in the order below. The first one missing throws a
     * NullPointerException naming it, and later ones are never checked. Each lookup searches only
     * the descendants of view, never view itself, and takes the first match in child order.
     */
    public static ExitDialogBinding bind(View view) {
        int id = 0;
        id = R.id.ad_view_container;
        // findChildViewById is generic and the cast happens on assignment. A view of another type
        // under this id throws ClassCastException, not the NullPointerException below.
        FrameLayout adViewContainer = ViewBindings.findChildViewById(view, id);
        if (adViewContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ad_view_parent;
        FrameLayout adViewParent = ViewBindings.findChildViewById(view, id);
        if (adViewParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_cancel;
        AppCompatButton btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_exit;
        AppCompatButton btnExit = ViewBindings.findChildViewById(view, id);
        if (btnExit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_buttons;
        LinearLayout llButtons = ViewBindings.findChildViewById(view, id);
        if (llButtons == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ll_main;
        LinearLayout llMain = ViewBindings.findChildViewById(view, id);
        if (llMain == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(view, id);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // view must be the root of dialog_exit and a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ExitDialogBinding((ConstraintLayout) view, adViewContainer, adViewParent, btnCancel, btnExit, llButtons, llMain, progressBar, tvMessage);
    }
}
