/*
 * Toggles the banner and native ad views by premium status, and loads the medium banner only when
 * not premium.
 */
package com.base.app.ui.detect_result

import android.view.View

class PurchaseStateObserver(private val activity: DetectResultActivity) : (Boolean) -> Unit {
    override fun invoke(isPremium: Boolean) {
        activity.binding.adMediumViewParent.visibility = if (!isPremium) View.VISIBLE else View.GONE

        activity.binding.layoutResult.viewNativeAd.visibility = if (isPremium) View.GONE else View.VISIBLE

        if (!isPremium) {
            activity.loadMediumBanner(activity.binding.adMediumView)
        }
        // Start detect
        if (activity.isDetectStarted && isPremium) {
            activity.startDetect()
        }
    }
}
