package app.ads;

import android.content.Context;

import com.coinidentifier.coinsnap.coinvalue.ai.R;
import com.google.android.gms.internal.measurement.e4_2;

import kotlin.time.DurationUnit;

public final class InterstitialAdHolder {
    public j8.a_2 interstitialAd;
    public j8.a_2 priceAd;
    public LoadingDialog dialog;
    public long timeoutMillis;
    public int retryCount;
    public long loadStartTime;

    public InterstitialAdHolder() {
        // Reads a static value of nf.a_2 so that class is initialized first.
        int initValue = nf.a_2.o0;
        // Timeout of 30 seconds, stored in the form e4_2.R gives for DurationUnit.SECONDS.
        timeoutMillis = e4_2.R(30, DurationUnit.SECONDS);
    }

    /**
     * 加载广告
     */
    public final void loadAd(Context context) {
        // Skips the request while an all-price ad is already cached; a filled priceAd does not
        // stop a new load.
        if (this.interstitialAd == null) {
            String adUnitId = context.getString(R.string.admob_interstitial_id);
            z7.e_2 requestBuilder = new z7.e_2();
            // The callback stores the loaded ad back into this holder.
            j8.a_2.a(context, adUnitId, new z7.f_2(requestBuilder), new InterstitialLoadCallback(context, this));
        }
    }
}
