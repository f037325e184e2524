package app.ads;

import ad.f_2;

import android.content.Context;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.internal.ads.xl;

import d9.g_2;

import z7.k_2;

public final class InterstitialLoadCallback extends b8.a_2 {
    public final Context context;
    public final InterstitialAdHolder holder;
    public InterstitialLoadCallback(Context context, InterstitialAdHolder holder) {
        super();
        this.context = context;
        this.holder = holder;
    }

    @Override
    public final void u(k_2 adError) {
        // Passes an empty argument array to g_2.f when loading fails; the holder is left
        // unchanged.
        Object[] args = new Object[0];
        g_2.f(args);
    }

    @Override
    public final void v(Object o) {
        j8.a_2 interstitialAd = (j8.a_2) o;
        Object[] args = new Object[0];
        g_2.b(args);
        Context context = this.context;
        xl loadedAd = (xl) interstitialAd;
        String allPriceId = context.getString(R.string.admob_interstitial_all_price_id);
        // An ad whose d field matches the all-price unit id goes into interstitialAd; any other ad
        // goes into priceAd.
        boolean isAllPrice = f_2.b(loadedAd.d, allPriceId);
        InterstitialAdHolder holder = this.holder;
        if (isAllPrice) {
            holder.interstitialAd = interstitialAd;
        } else {
            // Ads from other units land in priceAd, so loadAd, which only checks interstitialAd,
            // can load again.
            holder.priceAd = interstitialAd;
        }
    }
}
