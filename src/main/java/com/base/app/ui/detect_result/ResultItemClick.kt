/*
 * Opens a tapped detection result through the interstitial callback, or shows an unknown error.
 */
package com.base.app.ui.detect_result

import com.base.data.data.state.key.DetectErrorKey
import com.base.data.domain.model.DetectResult

class ResultItemClick(private val activity: DetectResultActivity) : (DetectResult) -> Unit {
    override fun invoke(item: DetectResult) {
        // Both page and pageUrl must be present to open the item.
        if (item.page == null
            || item.pageUrl == null
        ) {
            activity.showDetectError(DetectErrorKey.UNKNOWN)
        } else {
            activity.showInterstitialAd(false, DetectResultClickAction(activity, item))
        }
    }
}
