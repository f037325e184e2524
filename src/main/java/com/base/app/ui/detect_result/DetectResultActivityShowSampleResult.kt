/*
 * After a fixed six-second wait, hides the detecting view and shows and fills the sample result
 * layout, all inside the interstitial callback.
 */
package com.base.app.ui.detect_result

import androidx.lifecycle.lifecycleScope
import com.base.common.extension.hide
import com.base.common.extension.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun DetectResultActivity.showSampleResult() {
    delay(6_000)

    showInterstitialAd(false) {
        lifecycleScope.launch {
            binding.clDetecting.hide()
            binding.layoutFakeResult.root.show()

            populateViews()
        }
    }

}
