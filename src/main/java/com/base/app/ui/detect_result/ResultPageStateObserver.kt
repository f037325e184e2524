/*
 * Routes the web page state for a tapped result, and each branch first hides the loading
 * indicator. A parse failure falls back to the raw page URL or the premium screen. Success opens
 * the coin detail screen, and a general error shows a failure dialog.
 */
package com.base.app.ui.detect_result

import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import app.inject.openPremium
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import heartbeat.CoinDetailIntents
import com.base.data.domain.model.DetectDetail
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.coin.ui.EmptyDialogClickListener
import app.ui.state.WebPageState
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess

class ResultPageStateObserver(private val activity: DetectResultActivity) : (WebPageState) -> Unit {
    override fun invoke(state: WebPageState) {
        when (state) {
            is WebPageStateParseError -> {
                activity.showLoading(false)
                // When no result is held, nothing happens beyond hiding the loader.
                activity.detectResult?.let { detectResult ->
                    if (activity.billingManager.hasSavedPurchase()) {
                        detectResult.pageUrl?.let { url ->
                            ContextCompat.startActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
                        }
                    } else {
                        openPremium(activity, "unlock_open_coin_browser")
                    }
                }
            }

            is WebPageStateSuccess -> {
                activity.showLoading(false)
                // The detail intent gets the parsed data, the flag true and the source tag "coin".
                activity.startActivity(
                    CoinDetailIntents.createDetectDetailIntent(
                        activity,
                        state.data as DetectDetail,
                        true,
                        "coin"
                    )
                )
            }

            is WebPageStateError -> {
                activity.showLoading(false)
                // The dialog has a single OK button built with EmptyDialogClickListener.
                MaterialAlertDialogBuilder(activity).apply {
                    setTitle(activity.getString(R.string.failure))
                    setMessage(activity.getString(R.string.general_failure_message))
                    setPositiveButton(activity.getString(R.string.ok), EmptyDialogClickListener())
                    show()
                }
            }
        }
    }
}
