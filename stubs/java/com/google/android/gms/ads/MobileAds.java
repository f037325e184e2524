// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here.
// Only the members the app calls; every ad load fails ("No fill."), so the app's no-ad paths run.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    /** Nothing to start: no ad is ever served here. */
    public static void initialize(Context context) {
    }
}
