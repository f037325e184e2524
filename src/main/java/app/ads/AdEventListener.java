package app.ads;

import ads.InterstitialAdController;

import com.base.app.utility.ads.AdsManager;

import d9.g_2;

import ef.a_2;

/**
 * 广告事件监听器
 */
public final class AdEventListener extends com.bumptech.glide.d_2 {
    public final InterstitialAdController owner;
    public final a_2 onLoaded;
    public final a_2 onFailed;

    public AdEventListener(InterstitialAdController owner, a_2 onLoaded, a_2 onFailed) {
        super();
        this.owner = owner;
        this.onLoaded = onLoaded;
        this.onFailed = onFailed;
    }

    @Override
    public final void k() {
        Object[] args = new Object[0];
        g_2.b(args);
        InterstitialAdController owner = this.owner;
        AdsManager adsManager = (AdsManager) owner.adsManager;
        // The result is discarded, so this line has no effect.
        System.currentTimeMillis();
        adsManager.getClass();
        owner.interstitialAd = null;
        this.onLoaded.invoke();
    }

    @Override
    public final void l(z7.a_2 adError) {
        Object[] args = new Object[0];
        g_2.f(args);
        this.owner.interstitialAd = null;
        this.onLoaded.invoke();
    }

    @Override
    public final void m() {
        Object[] args = new Object[0];
        g_2.b(args);
        this.onFailed.invoke();
    }
}
