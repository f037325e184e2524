/*
 * Like UnlockFeatureClick, sets isDetectStarted before opening premium, but with the price unlock
 * tag.
 */
package com.base.app.ui.detect_result

import app.inject.openPremium
import android.view.View

class UnlockPriceClick(private val activity: DetectResultActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.isDetectStarted = true
        openPremium(activity, "unlock_price_info_coin")
    }
}
