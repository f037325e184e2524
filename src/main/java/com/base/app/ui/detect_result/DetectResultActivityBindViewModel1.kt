package com.base.app.ui.detect_result

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.base.common.extension.gone
import com.base.common.extension.visible
import events.DetectEvents
import kotlinx.coroutines.launch
import app.ui.state.DetectState
import app.ui.state.DetectStateError
import app.ui.state.DetectStateLoading
import app.ui.state.DetectStateSuccess

class DetectResultActivityBindViewModel1(private val activity: DetectResultActivity) : (DetectState) -> Unit {
    override fun invoke(state: DetectState) {
        // Runs on the lifecycle scope so view updates happen on the main thread and stop when the
        // activity is destroyed.
        activity.lifecycleScope.launch {
            when (state) {
                is DetectStateError -> {
                    activity.showDetectError(state.errorKey)
                }

                // Loading needs no action here; the detecting view is shown when detection starts.
                DetectStateLoading -> {
                }

                is DetectStateSuccess -> {
                    DetectEvents.onDetectSuccess(activity)
                    activity.detectAdapter.updateData(state.data)

                    // With a saved purchase the real result shows at once; otherwise an
                    // interstitial runs first and the fake result is shown instead.
                    if (activity.billingManager.hasSavedPurchase()) {
                        activity.binding.clDetecting.gone()
                        activity.binding.layoutResult.root.visibility = View.VISIBLE
                        activity.binding.layoutFakeResult.root.gone()
                    } else {
                        activity.showInterstitialAd(true) {
                            activity.binding.clDetecting.gone()
                            activity.binding.layoutResult.root.gone()
                            activity.binding.layoutFakeResult.root.visible()
                            activity.populateViews()
                        }
                    }
                }
            }
        }
    }
}
