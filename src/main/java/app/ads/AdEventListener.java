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
    public final Function0<Unit> onLoaded;
    public final Function0<Unit> onFailed;

    public AdEventListener(AppOpenAdController owner, Function0<Unit> onLoaded, Function0<Unit> onFailed) {
        super();
        this.owner = owner;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Timber.d("App open ad dismissed");
        AppOpenAdController owner = this.owner;
        AdsManager adsManager = (AdsManager) owner.adsManager;
        // The result is discarded, so this line has no effect.
        System.currentTimeMillis();
        adsManager.getClass();
        owner.appOpenAd = null;
        this.onLoaded.invoke();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Timber.e("App open ad failed to show: %s", adError.getMessage());
        this.owner.appOpenAd = null;
        this.onLoaded.invoke();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Timber.d("App open ad showed");
        this.onFailed.invoke();
    }
}
