/*
 * Reacts to the full-screen lifecycle of an app open ad held by an AppOpenAdController. When the
 * ad is dismissed or fails to show, it logs, sets the controller's appOpenAd to null and runs
 * onClosed. When the ad appears, it runs onShowed. AppOpenLoadCallback fills the same appOpenAd
 * field on load, so a cleared ad has to be loaded again before another show.
 */
package app.ads;

import ads.AppOpenAdController;

import com.base.app.utility.ads.AdsManager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * 广告事件监听器
 */
public final class AdEventListener extends FullScreenContentCallback {
    public final AppOpenAdController owner;
    public final Function0<Unit> onClosed;
    public final Function0<Unit> onShowed;

    public AdEventListener(AppOpenAdController owner, Function0<Unit> onClosed, Function0<Unit> onShowed) {
        super();
        this.owner = owner;
        this.onClosed = onClosed;
        this.onShowed = onShowed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Timber.d("App open ad dismissed");
        AdsManager adsManager = owner.adsManager;
        System.currentTimeMillis();
        adsManager.getClass();
        // Cleared before onClosed runs, so work started from that callback finds no ad left to
        // show.
        owner.appOpenAd = null;
        this.onClosed.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Timber.e("App open ad failed to show: %s", adError.getMessage());
        this.owner.appOpenAd = null;
        this.onClosed.invoke();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.d("App open ad showed");
        this.onShowed.invoke();
    }
}
