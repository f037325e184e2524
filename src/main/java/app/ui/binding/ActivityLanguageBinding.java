package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.native_ad.view.NativeAdViewLanguage;
import com.base.app.widget.ViewLoading;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_language: the toolbar, the language list, the native ad slot and the loader.
 */
public final class ActivityLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Toolbar toolbar;
    public final RecyclerView rvLanguage;
    public final NativeAdViewLanguage viewNativeAd;
    public final ViewLoading viewLoading;

    public ActivityLanguageBinding(ConstraintLayout root, Toolbar toolbar, RecyclerView rvLanguage, NativeAdViewLanguage viewNativeAd, ViewLoading viewLoading) {
        this.root = root;
        this.toolbar = toolbar;
        this.rvLanguage = rvLanguage;
        this.viewNativeAd = viewNativeAd;
        this.viewLoading = viewLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params but is not attached to by inflate. addView does that once,
     * when attachToParent is true, and needs a non-null parent.
     */
    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityLanguageBinding bind(View view) {
        // id tracks the current lookup so the exception names the exact view that is absent.
        int id = 0;
        id = R.id.toolbar;
        // The toolbar must be an androidx Toolbar; a framework Toolbar under this id fails the
        // cast.
        Toolbar toolbar = ViewBindings.findChildViewById(view, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.rv_language;
        RecyclerView rvLanguage = ViewBindings.findChildViewById(view, id);
        if (rvLanguage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_native_ad;
        // view_native_ad must be a NativeAdViewLanguage here, while the feedback screen binds the
        // same id as NativeAdViewLarge.
        NativeAdViewLanguage viewNativeAd = ViewBindings.findChildViewById(view, id);
        if (viewNativeAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_loading;
        ViewLoading viewLoading = ViewBindings.findChildViewById(view, id);
        if (viewLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // All four children are required; the root must be a ConstraintLayout.
        return new ActivityLanguageBinding((ConstraintLayout) view, toolbar, rvLanguage, viewNativeAd, viewLoading);
    }
}
