/*
 * Reacts to each detection state by launching its handling on the activity's lifecycle scope.
 * Errors go to showDetectError and loading changes nothing. Success fills the adapter, then shows
 * either the full result or, without a saved purchase, the sample result through the interstitial
 * callback.
 */
package com.base.app.ui.detect_result

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.common.extension.hide
import com.base.common.extension.show
import com.base.common.extension.showInAppReview
import kotlinx.coroutines.launch
import app.ui.state.DetectState
import app.ui.state.DetectStateError
import app.ui.state.DetectStateLoading
import app.ui.state.DetectStateSuccess

class DetectStateObserver(private val activity: DetectResultActivity) : (DetectState) -> Unit {
    override fun invoke(state: DetectState) {
        activity.lifecycleScope.launch {
            when (state) {
                is DetectStateError -> {
                    activity.showDetectError(state.errorKey)
                }

                // Loading leaves the screen as handleDetect set it, with the detecting view
                // showing.
                DetectStateLoading.instance -> {
                }

                is DetectStateSuccess -> {
                    activity.showInAppReview()
                    activity.detectAdapter.submitList(state.data)

                    // A saved purchase skips the interstitial and reveals the full result layout
                    // directly, hiding the sample one.
                    if (activity.billingManager.hasSavedPurchase()) {
                        activity.binding.clDetecting.hide()
                        activity.binding.layoutResult.root.visibility = View.VISIBLE
                        activity.binding.layoutFakeResult.root.hide()
                    } else {
                        activity.showInterstitialAd(true) {
                            activity.binding.clDetecting.hide()
                            activity.binding.layoutResult.root.hide()
                            activity.binding.layoutFakeResult.root.show()
                            activity.populateViews()
                        }
                    }
                }
            }
        }
    }
}
