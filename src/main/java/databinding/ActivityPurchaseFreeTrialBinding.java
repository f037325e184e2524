package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_purchase_free_trial: trial period and price, subscribe and close buttons.
 */
public final class ActivityPurchaseFreeTrialBinding implements ViewBinding {
    /**
     * The root of activity_purchase_free_trial must be a ScrollView, because bind casts the given
     * view to it and otherwise throws ClassCastException.
     */
    public final ScrollView root;
    public final Button btnSubscribe;
    public final ImageView ivClose;
    public final TextView tvFreeTrialPeriod;
    public final TextView tvFreeTrialPrice;

    public ActivityPurchaseFreeTrialBinding(ScrollView root, Button btnSubscribe, ImageView ivClose, TextView tvFreeTrialPeriod, TextView tvFreeTrialPrice) {
        this.root = root;
        this.btnSubscribe = btnSubscribe;
        this.ivClose = ivClose;
        this.tvFreeTrialPeriod = tvFreeTrialPeriod;
        this.tvFreeTrialPrice = tvFreeTrialPrice;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static ActivityPurchaseFreeTrialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityPurchaseFreeTrialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_purchase_free_trial, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityPurchaseFreeTrialBinding bind(View view) {
        // id keeps the id being looked up, so the exception names the view that was not found. The
        // first missing view stops the bind, and later ones are not checked.
        int id = 0;
        id = R.id.btn_subscribe;
        Button btnSubscribe = ViewBindings.findChildViewById(view, id);
        if (btnSubscribe == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.iv_close;
        ImageView ivClose = ViewBindings.findChildViewById(view, id);
        if (ivClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_free_trial_period;
        TextView tvFreeTrialPeriod = ViewBindings.findChildViewById(view, id);
        if (tvFreeTrialPeriod == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_free_trial_price;
        TextView tvFreeTrialPrice = ViewBindings.findChildViewById(view, id);
        if (tvFreeTrialPrice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the layout root to be a ScrollView.
        return new ActivityPurchaseFreeTrialBinding((ScrollView) view, btnSubscribe, ivClose, tvFreeTrialPeriod, tvFreeTrialPrice);
    }
}
