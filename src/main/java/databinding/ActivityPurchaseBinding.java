package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_purchase: close button, product list, subscribe button and the policy / terms links.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
    /**
     * The root of activity_purchase must be a ConstraintLayout, because bind casts the given view
     * to it and otherwise throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final ImageView ivClose;
    public final TextView btnSubscribe;
    public final TextView btnPolicy;
    public final TextView btnTerm;
    public final RecyclerView rvProduct;

    public ActivityPurchaseBinding(ConstraintLayout root, ImageView ivClose, TextView btnSubscribe, TextView btnPolicy, TextView btnTerm, RecyclerView rvProduct) {
        this.root = root;
        this.ivClose = ivClose;
        this.btnSubscribe = btnSubscribe;
        this.btnPolicy = btnPolicy;
        this.btnTerm = btnTerm;
        this.rvProduct = rvProduct;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params and the add
        // happens below. If attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_purchase, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityPurchaseBinding bind(View view) {
        // id keeps the id being looked up, so the exception can name the missing view. Views are
        // checked in field order, and the first one missing stops the bind.
        int id = 0;
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_subscribe;
        TextView btnSubscribe = ViewBindings.findChildViewById(view, id);
        if (btnSubscribe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_policy;
        TextView btnPolicy = ViewBindings.findChildViewById(view, id);
        if (btnPolicy == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_term;
        TextView btnTerm = ViewBindings.findChildViewById(view, id);
        if (btnTerm == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rv_product;
        RecyclerView rvProduct = ViewBindings.findChildViewById(view, id);
        if (rvProduct == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a ConstraintLayout.
        return new ActivityPurchaseBinding((ConstraintLayout) view, ivClose, btnSubscribe, btnPolicy, btnTerm, rvProduct);
    }
}
