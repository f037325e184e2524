// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Only the members the app calls; every ad load fails ("No fill."), so the app's no-ad paths run.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** A full-screen ad. The stand-in never loads one: load reports failure. */
public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always fails; the real SDK may load one.
        LoadAdError.failLater(callback);
    }

    public abstract String getAdUnitId();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
