package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.widget.ViewLoading;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_purchase_sale_off: sale-off price against the struck yearly price, countdown, continue button and links.
 */
public final class ActivityPurchaseSaleOffBinding implements ViewBinding {
    /**
     * The root of activity_purchase_sale_off must be a ConstraintLayout, because bind casts the
     * given view to it and otherwise throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final TextView btnContinue;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTermsOfService;
    public final TextView tvPrice;
    public final TextView tvOldPrice;
    public final TextView tvTimer;
    /**
     * The loading view is required like the text views. A layout without view_loading makes bind
     * throw.
     */
    public final ViewLoading viewLoading;

    public ActivityPurchaseSaleOffBinding(ConstraintLayout root, ImageView ivClose, TextView btnContinue, TextView tvPrivacyPolicy, TextView tvTermsOfService, TextView tvPrice, TextView tvOldPrice, TextView tvTimer, ViewLoading viewLoading) {
        this.root = root;
        this.ivClose = ivClose;
        this.btnContinue = btnContinue;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTermsOfService = tvTermsOfService;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvTimer = tvTimer;
        this.viewLoading = viewLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPurchaseSaleOffBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPurchaseSaleOffBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params and the add is
        // done by hand below. If attachToParent is true, parent must be non-null or addView
        // throws.
        View view = inflater.inflate(R.layout.activity_purchase_sale_off, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityPurchaseSaleOffBinding bind(View view) {
        // id keeps the id being looked up, so each exception names the missing view. Views are
        // checked in the order of the constructor's arguments, and the first one missing ends the
        // bind.
        int id = 0;
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_continue;
        TextView btnContinue = ViewBindings.findChildViewById(view, id);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_privacy_policy;
        TextView tvPrivacyPolicy = ViewBindings.findChildViewById(view, id);
        if (tvPrivacyPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_terms_of_service;
        TextView tvTermsOfService = ViewBindings.findChildViewById(view, id);
        if (tvTermsOfService == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(view, id);
        if (tvPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_old_price;
        TextView tvOldPrice = ViewBindings.findChildViewById(view, id);
        if (tvOldPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_timer;
        TextView tvTimer = ViewBindings.findChildViewById(view, id);
        if (tvTimer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_loading;
        ViewLoading viewLoading = ViewBindings.findChildViewById(view, id);
        if (viewLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityPurchaseSaleOffBinding((ConstraintLayout) view, ivClose, btnContinue, tvPrivacyPolicy, tvTermsOfService, tvPrice, tvOldPrice, tvTimer, viewLoading);
    }
}
