/*
 * Turns a purchase result into a tracking event and posts it through the remote repository. The
 * subscription period is read from the purchase's offer pricing phase, mapped to a number and then
 * to a label. The request flow is collected in the view model scope, so it is cancelled when the
 * view model is cleared, and its emissions are ignored.
 */
package com.base.app.ui.purchase

import af.j_2
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.base.data.domain.repository.RemoteRepository
import core.BaseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import model.PurchaseResult
import productdetails.pricingPhase
import productdetails.subscriptionOffer
import tracking.TrackingEvent

class PurchaseVM constructor(
    private val remoteRepository: RemoteRepository,
) : BaseViewModel() {

    fun logPurchaseTracking(purchaseResult: PurchaseResult) {
        // 1 = weekly, 2 = monthly, 3 = yearly, 0 = no subscription period
        val period = if (purchaseResult.code == 2) {
            purchaseResult.purchase?.subscriptionOffer()?.pricingPhase()?.c?.let {
                // The checks run in the order W, M, Y, and the first that passes decides the
                // number.
                when {
                    j_2.J(it, "W") -> 1
                    j_2.J(it, "M") -> 2
                    j_2.J(it, "Y") -> 3
                    else -> 0
                }
            } ?: 0
        } else {
            0
        }

        // Any number other than 1 to 3, including 0, is labelled one-time.
        val periodValue = when (period) {
            1 -> "weekly"
            2 -> "monthly"
            3 -> "yearly"
            else -> "one-time"
        }

        // The flow is collected by launchIn, so this call returns without waiting for the post.
        // The empty onEach discards every emission.
        remoteRepository.postPurchaseTracking(
            TrackingEvent(
                packageName = "com.coinidentifier.coinsnap.coinvalue.ai",
                period = periodValue,
                device = "${Build.MANUFACTURER} ${Build.MODEL}",
                orderId = purchaseResult.payload
            )
        ).onEach { }.launchIn(
            scope = viewModelScope
        )
    }
}
