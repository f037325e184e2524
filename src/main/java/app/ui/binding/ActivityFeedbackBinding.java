package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.native_ad.view.NativeAdViewLarge;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_feedback: the form (name, e-mail, message, stars), the send button and the native ad.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView tvRequestRefundMessage;
    public final TextView tvRate;
    public final RatingBar rbStar;
    public final EditText edtName;
    public final EditText edtEmail;
    public final TextView tvMessage;
    public final EditText edtMessage;
    public final Button btnSend;
    public final NativeAdViewLarge viewNativeAd;

    public ActivityFeedbackBinding(ConstraintLayout root, Toolbar toolbar, TextView tvRequestRefundMessage, TextView tvRate, RatingBar rbStar, EditText edtName, EditText edtEmail, TextView tvMessage, EditText edtMessage, Button btnSend, NativeAdViewLarge viewNativeAd) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvRequestRefundMessage = tvRequestRefundMessage;
        this.tvRate = tvRate;
        this.rbStar = rbStar;
        this.edtName = edtName;
        this.edtEmail = edtEmail;
        this.tvMessage = tvMessage;
        this.edtMessage = edtMessage;
        this.btnSend = btnSend;
        this.viewNativeAd = viewNativeAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against the parent with false gives the root that parent's layout params. addView
     * then attaches it once, only when attachToParent is true, and that case needs a non-null
     * parent.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityFeedbackBinding bind(View view) {
        // id always holds the id just looked up, so each failure message names the view that was
        // actually missing.
        int id = 0;
        id = R.id.toolbar;
        // Each lookup returns the type of the variable it is assigned to. If the layout holds
        // another type under this id, the result is a ClassCastException here, not the null check
        // below.
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_request_refund_message;
        TextView tvRequestRefundMessage = ViewBindings.findChildViewById(view, id);
        if (tvRequestRefundMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_rate;
        TextView tvRate = ViewBindings.findChildViewById(view, id);
        if (tvRate == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rb_star;
        // rb_star must be a RatingBar; other feedback fields here only need to be TextView or
        // EditText.
        RatingBar rbStar = ViewBindings.findChildViewById(view, id);
        if (rbStar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.edt_name;
        EditText edtName = ViewBindings.findChildViewById(view, id);
        if (edtName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.edt_email;
        EditText edtEmail = ViewBindings.findChildViewById(view, id);
        if (edtEmail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_message;
        TextView tvMessage = ViewBindings.findChildViewById(view, id);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.edt_message;
        EditText edtMessage = ViewBindings.findChildViewById(view, id);
        if (edtMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.btn_send;
        Button btnSend = ViewBindings.findChildViewById(view, id);
        if (btnSend == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_native_ad;
        // The native ad is required too: a layout without view_native_ad fails to bind, even if no
        // ad is shown.
        NativeAdViewLarge viewNativeAd = ViewBindings.findChildViewById(view, id);
        if (viewNativeAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // All ten children are found before anything is built. The root must be a
        // ConstraintLayout.
        return new ActivityFeedbackBinding((ConstraintLayout) view, toolbar, tvRequestRefundMessage, tvRate, rbStar, edtName, edtEmail, tvMessage, edtMessage, btnSend, viewNativeAd);
    }
}
