/*
 * Writes the outcome of an app open ad load into the controller's appOpenAd: the loaded ad on
 * success and null on failure. A failed load therefore also drops any ad stored earlier.
 */
package app.ads;

import ads.AppOpenAdController;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import timber.log.Timber;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdController owner;
    public AppOpenLoadCallback(AppOpenAdController owner) {
        super();
        this.owner = owner;
    }
    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Timber.e("App open ad failed to load: %s", adError.getMessage());
        this.owner.appOpenAd = null;
    }
    @Override
    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Timber.d("App open ad loaded");
        this.owner.appOpenAd = appOpenAd;
    }
}
