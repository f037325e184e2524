package com.base.app.ui.detect_result

import app.inject.AnalyticsLogger
import com.base.data.domain.model.DetectDetail
import com.bumptech.glide.d_2
import com.coinidentifier.coinsnap.coinvalue.ai.R
import dialog.MessageDialogBuilder
import intents.CoinDetailIntents
import app.coin.ui.EmptyDialogClickListener
import app.ui.state.DetectEvent
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess

class DetectResultActivityBindViewModel2(private val activity: DetectResultActivity) : (DetectEvent) -> Unit {
    override fun invoke(state: DetectEvent) {
        when (state) {
            is WebPageStateParseError -> {
                activity.showLoading(false)
                // A parse error falls back to the raw page URL, opened only for saved purchases;
                // others get the unlock prompt instead.
                activity.detectResult?.let { detectResult ->
                    if (activity.billingManager.hasSavedPurchase()) {
                        // No URL means nothing is opened.
                        detectResult.pageUrl?.let { url ->
                            d_2.p(activity, url)
                        }
                    } else {
                        AnalyticsLogger.requestUnlock(activity, "unlock_open_coin_browser")
                    }
                }
            }

            is WebPageStateSuccess -> {
                activity.showLoading(false)
                // The success payload is cast to DetectDetail, so any other data type throws here.
                activity.startActivity(
                    CoinDetailIntents.createIntent(
                        activity,
                        state.data as DetectDetail,
                        true,
                        "coin"
                    )
                )
            }

            is WebPageStateError -> {
                // Loading is cleared first in every branch so the spinner never stays up behind a
                // dialog or new screen.
                activity.showLoading(false)
                // The dialog's OK button only dismisses; no retry is offered.
                MessageDialogBuilder(activity).apply {
                    setTitle(activity.getString(R.string.failure))
                    setMessage(activity.getString(R.string.general_failure_message))
                    setPositiveButton(activity.getString(R.string.ok), EmptyDialogClickListener())
                    show()
                }
            }
        }
    }
}
