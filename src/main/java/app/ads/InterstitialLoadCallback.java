package app.ads;

import android.content.Context;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import timber.log.Timber;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;
    public final InterstitialAdHolder holder;
    public InterstitialLoadCallback(Context context, InterstitialAdHolder holder) {
        super();
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        // Only logs the load error through Timber.e when loading fails; the holder is left
        // unchanged.
        Timber.e("Interstitial failed to load: %s", adError.getMessage());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Timber.d("Interstitial loaded");
        String allPriceId = context.getString(R.string.admob_interstitial_all_price_id);
        // An ad whose unit id matches the all-price unit id goes into interstitialAd; any other ad
        // goes into priceAd.
        boolean isAllPrice = allPriceId.equals(interstitialAd.getAdUnitId());
        if (isAllPrice) {
            holder.interstitialAd = interstitialAd;
        } else {
            // Ads from other units land in priceAd, so loadAd, which only checks interstitialAd,
            // can load again.
            holder.priceAd = interstitialAd;
        }
    }
}
