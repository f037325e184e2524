/*
 * Loads native ads for one ad unit and keeps the most recent one so it can be destroyed later. A
 * load is skipped for premium users, or when the last request sent is under 7 seconds old.
 * Otherwise a request with muted video is built and sent only if consent allows ads. A loaded ad
 * is stored before the caller's listener receives it, while a failure is only logged.
 */
package com.base.app.utility.ads.native_ad;

import android.app.Activity;

import com.base.app.utility.billing.manager.BillingPref;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import consent.ConsentManager;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class NativeAdHelper {
    public final String adUnitId;
    /**
     * Time of the last request actually sent, in epoch milliseconds; it stays 0 until then, so the
     * first call is never throttled.
     */
    public long lastLoadTime;
    public NativeAd nativeAd;

    public NativeAdHelper(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public final void loadAd(final Activity activity, final Function1<NativeAd, Unit> listener) {
        final Function0<Unit> onAdLoadFailed = NativeAdNoOpCallback.INSTANCE;
        // No ads for premium users; requests are throttled to one per 7 seconds
        if (BillingPref.INSTANCE.isPremium() || System.currentTimeMillis() - this.lastLoadTime < TimeUnit.SECONDS.toMillis(7)) {
            return;
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, this.adUnitId);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdHelper.this.nativeAd = nativeAd;
                listener.invoke(nativeAd);
            }
        });
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                Timber.e("Native ad failed to load: %s", error.getMessage());
                onAdLoadFailed.invoke();
            }
        });
        AdLoader adLoader = builder.build();
        if (ConsentManager.Companion.getInstance(activity).canRequestAds()) {
            adLoader.loadAd(new AdRequest.Builder().build());
            // Stamped only when a request goes out, so a call refused for lack of consent does not
            // start the 7-second wait.
            this.lastLoadTime = System.currentTimeMillis();
        }
    }

    public final void destroy() {
        NativeAd ad = this.nativeAd;
        if (ad != null) {
            ad.destroy();
        }
    }
}
