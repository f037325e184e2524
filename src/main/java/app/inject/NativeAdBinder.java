package app.inject;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlinx.coroutines.CoroutineScope;

/**
 * Puts a native ad's assets into the ad_* children of a NativeAdView; also hands Java view models
 * their coroutine scope.
 */
public final class NativeAdBinder {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private NativeAdBinder() {
    }

    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        TextView headline = adView.findViewById(R.id.ad_headline);
        TextView body = adView.findViewById(R.id.ad_body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        ImageView icon = adView.findViewById(R.id.ad_app_icon);
        RatingBar stars = adView.findViewById(R.id.ad_stars);
        TextView advertiser = adView.findViewById(R.id.ad_advertiser);
        MediaView media = adView.findViewById(R.id.ad_media);
        // Asset views are registered before setNativeAd, which runs last, so the ad view already
        // knows every asset view when the ad is attached. Views absent from the layout are
        // registered as null.
        adView.setHeadlineView(headline);
        adView.setBodyView(body);
        adView.setCallToActionView(callToAction);
        adView.setIconView(icon);
        adView.setStarRatingView(stars);
        adView.setAdvertiserView(advertiser);
        adView.setMediaView(media);
        if (headline != null) {
            // The headline is set as given, with no visibility change, unlike the optional texts.
            headline.setText(nativeAd.getHeadline());
        }
        if (body != null) {
            showText(body, nativeAd.getBody());
        }
        if (callToAction != null) {
            showText(callToAction, nativeAd.getCallToAction());
        }
        if (advertiser != null) {
            showText(advertiser, nativeAd.getAdvertiser());
        }
        if (icon != null) {
            NativeAd.Image image = nativeAd.getIcon();
            // A missing icon is set to GONE and frees its space. Missing texts and stars are set
            // to INVISIBLE and keep theirs.
            icon.setVisibility(image == null ? View.GONE : View.VISIBLE);
            if (image != null) {
                icon.setImageDrawable(image.getDrawable());
            }
        }
        if (stars != null) {
            // The rating is a boxed Double and is null when the ad has none.
            Double rating = nativeAd.getStarRating();
            stars.setVisibility(rating == null ? View.INVISIBLE : View.VISIBLE);
            if (rating != null) {
                stars.setRating(rating.floatValue());
            }
        }
        adView.setNativeAd(nativeAd);
    }

    private static void showText(TextView view, String text) {
        // The text is set even when null. A TextView shows null as empty, which clears old text
        // from a reused view.
        view.setVisibility(text == null ? View.INVISIBLE : View.VISIBLE);
        view.setText(text);
    }

    /**
     * Exposes the Kotlin viewModelScope extension to Java. The scope is cancelled when the view
     * model is cleared.
     */
    public static CoroutineScope viewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
