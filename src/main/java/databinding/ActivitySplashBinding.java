package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.app.utility.ads.banner_ad.view.BannerAdViewLarge;
import com.coinidentifier.coinsnap.coinvalue.ai.R;

/**
 * Binding of activity_splash: the app icon card and the large banner slot under it.
 */
public final class ActivitySplashBinding implements ViewBinding {
    /**
     * The root of activity_splash must be a ConstraintLayout, because bind casts the given view to
     * it and otherwise throws ClassCastException.
     */
    public final ConstraintLayout root;
    public final CardView cvIcon;
    public final BannerAdViewLarge viewBannerAd;

    public ActivitySplashBinding(ConstraintLayout root, CardView cvIcon, BannerAdViewLarge viewBannerAd) {
        this.root = root;
        this.cvIcon = cvIcon;
        this.viewBannerAd = viewBannerAd;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout params. If
        // attachToParent is true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivitySplashBinding bind(View view) {
        // id is reassigned before each lookup, so the exception names the view that was actually
        // missing. cv_icon is checked first.
        int id = R.id.cv_icon;
        CardView cvIcon = ViewBindings.findChildViewById(view, id);
        if (cvIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.view_banner_ad;
        BannerAdViewLarge viewBannerAd = ViewBindings.findChildViewById(view, id);
        if (viewBannerAd == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires a ConstraintLayout root.
        return new ActivitySplashBinding((ConstraintLayout) view, cvIcon, viewBannerAd);
    }
}
