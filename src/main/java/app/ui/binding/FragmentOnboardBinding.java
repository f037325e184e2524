package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.native_ad.view.NativeAdViewIntro;
import com.base.app.widget.indicator_view.ARIndicatorView;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of fragment_onboard: one onboarding page with its picture, title, page dots, Next and ad slot.
 */
public final class FragmentOnboardBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivOnboard;
    public final ARIndicatorView pageIndicatorView;
    public final TextView tvNext;
    public final TextView tvOnboardTitle;
    public final NativeAdViewIntro viewNativeAd;

    public FragmentOnboardBinding(ConstraintLayout root, ImageView ivOnboard, ARIndicatorView pageIndicatorView, TextView tvNext, TextView tvOnboardTitle, NativeAdViewIntro viewNativeAd) {
        this.root = root;
        this.ivOnboard = ivOnboard;
        this.pageIndicatorView = pageIndicatorView;
        this.tvNext = tvNext;
        this.tvOnboardTitle = tvOnboardTitle;
        this.viewNativeAd = viewNativeAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes are not applied as LayoutParams.
     */
    public static FragmentOnboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. The root takes LayoutParams from parent
     * even though the inflater does not attach it.
     */
    public static FragmentOnboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_onboard, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Lookups run in field order. The first missing id throws with its resource name, and later
     * ids are never checked. Only descendants of view are searched, never view itself.
     */
    public static FragmentOnboardBinding bind(View view) {
        int id = 0;
        id = R.id.iv_onboard;
        ImageView ivOnboard = ViewBindings.findChildViewById(view, id);
        if (ivOnboard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.page_indicator_view;
        // The generic result is cast on assignment, so a view of another type under this id throws
        // ClassCastException.
        ARIndicatorView pageIndicatorView = ViewBindings.findChildViewById(view, id);
        if (pageIndicatorView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_next;
        TextView tvNext = ViewBindings.findChildViewById(view, id);
        if (tvNext == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_onboard_title;
        TextView tvOnboardTitle = ViewBindings.findChildViewById(view, id);
        if (tvOnboardTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_native_ad;
        NativeAdViewIntro viewNativeAd = ViewBindings.findChildViewById(view, id);
        if (viewNativeAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // view must be fragment_onboard's root and a ConstraintLayout, or this cast throws.
        return new FragmentOnboardBinding((ConstraintLayout) view, ivOnboard, pageIndicatorView, tvNext, tvOnboardTitle, viewNativeAd);
    }
}
