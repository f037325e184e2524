/*
 * Shows a free-trial offer for the first item in the billing manager's purchase list and starts
 * billing for it. Observers set up in initViews fill the trial texts from that item's pricing
 * phase and close the screen when the list is empty. The subscribe button registers the activity
 * as the purchase update callback before launching billing, and onPurchased passes each bought
 * item to the view model for tracking. A non-empty purchase event shows a three-second loading
 * state, then a success dialog.
 */
package com.base.app.ui.purchase

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import databinding.ActivityPurchaseFreeTrialBinding
import billing.PurchaseUpdateCallback
import billing.periodText
import billing.phaseOf
import app.ui.purchase.ActivityFlowCollector
import app.ui.purchase.PurchaseDialogClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import iap.PurchaseItem

class PurchaseFreeTrialActivity : HiltActivityBase<ActivityPurchaseFreeTrialBinding>(18), PurchaseUpdateCallback {
    private val viewModel by viewModels<PurchaseVM>()
    private var selectedProduct: PurchaseItem? = null

    override fun initViews() = with(binding){
        ivClose.setSafeClickListener {
            // Depending on the remote config flag, closing either waits for an interstitial ad and
            // finishes in its completion callback, or finishes at once.
            if (remoteConfig.getBoolean("a1_show_inter_when_close_in_app")) {
                showInterstitialAd(true) {
                    finish()
                }
            } else {
                finish()
            }
        }

        btnSubscribe.setSafeClickListener {
            // With nothing loaded there is no product to buy, so the button only closes the
            // screen.
            if (selectedProduct == null)
                return@setSafeClickListener finish()

            // Registering this activity first lets billingManager report purchases back through
            // onPurchased.
            billingManager.purchaseUpdateCallback = this@PurchaseFreeTrialActivity
            billingManager.launchBillingFlow(this@PurchaseFreeTrialActivity, selectedProduct!!)
        }

        // Keep only the yearly product with a trial offer
        ActivityFlowCollector(billingManager.purchasesStateFlow, this@PurchaseFreeTrialActivity, 1)
            .asLiveData().observe(this@PurchaseFreeTrialActivity) { items ->
            val data = (items as List<*>).map { it as PurchaseItem }
            if (data.isNotEmpty()) {
                // The first item is both the one shown and the one the subscribe button buys.
                selectedProduct = data.first()

                val product = data.first()
                // The trial length is the fixed string "7", not a value read from the offer.
                tvFreeTrialPeriod.text = getString(R.string.try_free_trial_period, "7")

                product.offerDetails?.let { offerDetails ->
                    offerDetails.phaseOf().let { pricingPhase ->
                        // The paying phase gives both the price and the period text; a null
                        // phase passes a null price into the string.
                        tvFreeTrialPrice.text = getString(
                            R.string.try_free_trial_price,
                            pricingPhase?.formattedPrice,
                            pricingPhase.periodText(this@PurchaseFreeTrialActivity)
                        )
                    }
                }
            } else {
                // An empty list leaves nothing to offer, so the screen closes.
                finish()
            }
        }

        billingManager.purchaseEventFlow.asLiveData().observe(this@PurchaseFreeTrialActivity) { data ->
            if (data.isNotEmpty()) {
                showLoading(true)
                lifecycleScope.launch {
                    // This runs in lifecycleScope, so the delay and dialog are cancelled if the
                    // activity is destroyed first.
                    delay(3000)
                    showLoading(false)

                    AlertDialog.Builder(this@PurchaseFreeTrialActivity).apply {
                        setTitle(getString(R.string.upgrade_premium_successfully_title))
                        setMessage(getString(R.string.upgrade_premium_successfully_message))
                        setPositiveButton(
                            getString(R.string.ok),
                            PurchaseDialogClickListener(this@PurchaseFreeTrialActivity, 1)
                        )
                        show()
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPurchaseFreeTrialBinding.inflate(inflater)

    /**
     * Forwards the bought item to the view model for purchase tracking.
     */
    override fun onPurchased(item: PurchaseItem) {
        viewModel.logPurchaseTracking(item)
    }
}
