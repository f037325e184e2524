/*
 * Holds interstitial ads and starts their loading. InterstitialLoadCallback stores each loaded ad
 * back into interstitialAd or priceAd by its unit id.
 */
package app.ads;

import android.content.Context;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.concurrent.TimeUnit;

public final class InterstitialAdHolder {
    public InterstitialAd interstitialAd;
    public InterstitialAd priceAd;
    public LoadingDialog dialog;
    public long timeoutMillis;
    public int retryCount;
    public long loadStartTime;

    public InterstitialAdHolder() {
        // Timeout of 30 seconds.
        timeoutMillis = TimeUnit.SECONDS.toMillis(30);
    }

    /**
     * 加载广告
     */
    public final void loadAd(Context context) {
        // Only interstitialAd is checked here. An ad that landed in priceAd leaves it null, so the
        // next call requests again, and a failed load leaves it null too.
        if (this.interstitialAd == null) {
            String adUnitId = context.getString(R.string.admob_interstitial_id);
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            InterstitialAd.load(context, adUnitId, requestBuilder.build(), new InterstitialLoadCallback(context, this));
        }
    }
}
