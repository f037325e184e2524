package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binding shared by view_native_ad_small and layout_large_native_ad (both FrameLayout roots);
 * the small one has an advertiser line, the large one a media view.
 */
public final class NativeAdBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView advertiser;
    public final ImageView appIcon;
    public final TextView body;
    public final TextView callToAction;
    public final TextView headline;
    public final MediaView media;
    public final RatingBar stars;
    public final TextView tvAd;
    public final NativeAdView adView;

    /** view_native_ad_small. */
    public NativeAdBinding(FrameLayout root, TextView advertiser, ImageView appIcon, TextView body, TextView callToAction, TextView headline, RatingBar stars, TextView tvAd, NativeAdView adView) {
        this.root = root;
        this.advertiser = advertiser;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        // The small layout has no media view, so media is always null here and must be checked
        // before use.
        this.media = null;
        this.stars = stars;
        this.tvAd = tvAd;
        this.adView = adView;
    }

    /** layout_large_native_ad. */
    public NativeAdBinding(FrameLayout root, ImageView appIcon, TextView body, TextView callToAction, TextView headline, MediaView media, RatingBar stars, TextView tvAd, NativeAdView adView) {
        this.root = root;
        // The large layout has no advertiser line, so advertiser is always null here.
        this.advertiser = null;
        this.appIcon = appIcon;
        this.body = body;
        this.callToAction = callToAction;
        this.headline = headline;
        this.media = media;
        this.stars = stars;
        this.tvAd = tvAd;
        this.adView = adView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
