/*
 * Handles a tap on a detection result: known sources reload inside this screen, others open
 * externally for buyers or show the premium offer.
 */
package com.base.app.ui.detect_result

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.inject.openPremium
import androidx.lifecycle.lifecycleScope
import com.base.data.domain.model.DetectResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetectResultClickAction(
    private val activity: DetectResultActivity,
    private val result: DetectResult
) : () -> Unit {
    override fun invoke() {
        // Both page and pageUrl must be non-null on this path, or the !! throws.
        if (activity.viewModel.knownSources.contains(result.page!!)) {
            activity.detectResult = result
            activity.lifecycleScope.launch {
                activity.showLoading(true)
                // Loading stays visible for half a second before the page URL is emitted.
                delay(500)
                activity.viewModel.pageQueries.tryEmit(result.pageUrl!!)
            }
        } else {
            activity.showLoading(false)
            if (activity.billingManager.hasSavedPurchase()) {
                // A null pageUrl silently skips opening.
                result.pageUrl?.run { ContextCompat.startActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse(this)), null) }
            } else {
                openPremium(activity, "unlock_open_coin_browser")
            }
        }
    }
}
