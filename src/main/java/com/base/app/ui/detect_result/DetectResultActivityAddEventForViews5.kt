package com.base.app.ui.detect_result

import android.view.View
import com.google.android.gms.internal.play_billing.s_2

class DetectResultActivityAddEventForViews5(private val activity: DetectResultActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        // The next screen opens only after the interstitial closes or fails.
        activity.showInterstitialAd(false) {
            activity.startActivity(
                s_2.C(activity)
            )
        }
    }
}
