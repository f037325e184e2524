package app.ads;

import ads.InterstitialAdController;

import d9.g_2;

import z7.k_2;

public final class PremiumAdCallback extends b8.a_2 {
    public final InterstitialAdController owner;
    public PremiumAdCallback(InterstitialAdController owner) {
        super();
        this.owner = owner;
    }
    @Override
    public final void u(k_2 adError) {
        Object[] args = new Object[0];
        g_2.f(args);
        // Clears the cached ad so a later load is not blocked by a stale one.
        this.owner.interstitialAd = null;
    }
    @Override
    public final void v(Object o) {
        j8.a_2 interstitialAd = (j8.a_2) o;
        Object[] args = new Object[0];
        g_2.b(args);
        // Stores the loaded ad for the controller to show.
        this.owner.interstitialAd = interstitialAd;
    }
}
