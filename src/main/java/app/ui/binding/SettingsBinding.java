package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_setting: the preferred-currency row, the feedback / refund row and the banner area.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final TextView tvCurrency;
    public final TextView actionText;
    public final FrameLayout adViewParent;
    public final FrameLayout adContainer;

    public SettingsBinding(ConstraintLayout root, Toolbar toolbar, TextView tvCurrency, TextView actionText, FrameLayout adViewParent, FrameLayout adContainer) {
        this.root = root;
        this.toolbar = toolbar;
        this.tvCurrency = tvCurrency;
        this.actionText = actionText;
        this.adViewParent = adViewParent;
        this.adContainer = adContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so bind always receives the layout root.
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // attachToParent set with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    public static SettingsBinding bind(View view) {
        // id always holds the id being looked up, so each failure message names that view.
        int id = 0;
        id = R.id.toolbar;
        // The generic lookup casts on assignment, so a view of another type at this id throws
        // ClassCastException.
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_currency;
        TextView tvCurrency = ViewBindings.findChildViewById(view, id);
        if (tvCurrency == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.action_text;
        TextView actionText = ViewBindings.findChildViewById(view, id);
        if (actionText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.ad_view_parent;
        FrameLayout adViewParent = ViewBindings.findChildViewById(view, id);
        if (adViewParent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The banner parent and its container are both required, so a layout that drops either
        // fails here.
        id = R.id.ad_container;
        FrameLayout adContainer = ViewBindings.findChildViewById(view, id);
        if (adContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SettingsBinding((ConstraintLayout) view, toolbar, tvCurrency, actionText, adViewParent, adContainer);
    }
}
