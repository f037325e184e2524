package com.base.app.ui.purchase

import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import databinding.ActivityPurchaseFreeTrialBinding
import dialog.MessageDialogBuilder
import formatting.periodText
import app.ui.purchase.PurchaseDialogClickListener
import helpers.firstPhase
import helpers.pricingPhases
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import listener.PurchaseListener
import product.PurchaseItem

class PurchaseFreeTrialActivity : HiltActivityBase<ActivityPurchaseFreeTrialBinding>(), PurchaseListener {
    private val viewModel by viewModels<PurchaseViewModel>()
    private var selectedProduct: PurchaseItem? = null

    override fun initViews() = with(binding){
        ivClose.setSafeClickListener {
            // A remote config flag decides whether an interstitial ad is shown before closing.
            if (remoteConfig.getBoolean("a1_show_inter_when_close_in_app")) {
                showInterstitialAd(true) {
                    finish()
                }
            } else {
                finish()
            }
        }

        btnSubscribe.setSafeClickListener {
            if (selectedProduct == null)
                // Without a product there is nothing to buy, so the click closes the screen
                // instead of starting billing.
                return@setSafeClickListener finish()

            // Set before launching the flow so the purchase result is delivered to this activity.
            billingManager.purchaseUpdateCallback = this@PurchaseFreeTrialActivity
            billingManager.launchBillingFlow(this@PurchaseFreeTrialActivity, selectedProduct!!)
        }

        // Keep only products that carry subscription offer details
        billingManager.purchasesStateFlow
            .map { products -> products.filter { it.offerDetails != null } }
            .asLiveData().observe(this@PurchaseFreeTrialActivity) { data ->
            if (data.isNotEmpty()) {
                // The first product with offer details becomes the one bought by the subscribe
                // button; an empty list closes the screen.
                selectedProduct = data.first()

                val product = data.first()
                // The trial length shown is fixed at "7", not read from the product's pricing
                // phases.
                tvFreeTrialPeriod.text = getString(R.string.try_free_trial_period, "7")

                product.offerDetails?.let { offerDetails ->
                    offerDetails.pricingPhases()?.let { pricingPhases ->
                        val pricingPhase = pricingPhases.firstPhase()
                        // The first pricing phase gives both the price and the period text; a null
                        // phase passes a null price into the string.
                        tvFreeTrialPrice.text = getString(
                            R.string.try_free_trial_price,
                            pricingPhase?.price,
                            pricingPhase.periodText(this@PurchaseFreeTrialActivity)
                        )
                    }
                }
            } else {
                finish()
            }
        }

        // Any non-empty purchase event is treated as a successful upgrade.
        billingManager.purchaseEventFlow.asLiveData().observe(this@PurchaseFreeTrialActivity) { data ->
            if (data.isNotEmpty()) {
                showLoading(true)
                // The loading indicator stays up for 3 seconds before the success dialog appears.
                lifecycleScope.launch {
                    delay(3000)
                    showLoading(false)

                    MessageDialogBuilder(this@PurchaseFreeTrialActivity).apply {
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

    override fun onPurchaseSelected(item: PurchaseItem) {
        viewModel.selectProduct(item)
    }
}
