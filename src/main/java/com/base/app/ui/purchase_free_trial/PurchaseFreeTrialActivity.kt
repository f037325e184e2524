/*
 * A paywall screen that builds its view binding by hand from the layout and wires the close and
 * subscribe buttons. While the activity is at least started, it shows the price and the free trial
 * period from the billing manager's flows. Purchase results arrive through the listener callback
 * and are handed to PurchaseVM for tracking. The binding must be inflated before initUi runs,
 * since initUi reads its views.
 */
package com.base.app.ui.purchase_free_trial

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import billing.PurchaseListener
import com.base.app.ui.purchase.PurchaseVM
import com.coinidentifier.coinsnap.coinvalue.ai.R
import databinding.PurchaseFreeTrialBinding
import extensions.preventDoubleClick
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import model.PurchaseResult
import paywall.BasePurchaseActivity

class PurchaseFreeTrialActivity() : BasePurchaseActivity<PurchaseFreeTrialBinding, Unit?, Unit?, PurchaseListener>(),
    PurchaseListener {
    var purchaseResult: PurchaseResult? = null

    private val viewModel: PurchaseVM by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): PurchaseFreeTrialBinding {
        // The layout is inflated with no parent and is not attached. Its root must be a
        // ScrollView, or the cast below throws ClassCastException.
        val resultView = inflater.inflate(
            R.layout.activity_purchase_free_trial,
            null,
            false
        )

        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> requireView(id: Int): T =
            resultView.findViewById<T>(id) ?: throw NullPointerException(
                "Missing required view with ID: " + resultView.resources.getResourceName(id)
            )

        val btnSubscribe = requireView<Button>(R.id.btn_subscribe)
        val ivClose = requireView<ImageView>(R.id.iv_close)
        // The step views are looked up only so that a missing one fails here. They are not kept in
        // the binding.
        requireView<ImageView>(R.id.iv_step_1)
        requireView<ImageView>(R.id.iv_step_2)
        requireView<ImageView>(R.id.iv_step_3)
        val tvFreeTrialPeriod = requireView<TextView>(R.id.tv_free_trial_period)
        val tvFreeTrialPrice = requireView<TextView>(R.id.tv_free_trial_price)
        requireView<TextView>(R.id.tv_step_1_message)
        requireView<TextView>(R.id.tv_step_1_title)
        requireView<TextView>(R.id.tv_step_2_message)
        requireView<TextView>(R.id.tv_step_2_title)
        requireView<TextView>(R.id.tv_step_3_message)
        requireView<TextView>(R.id.tv_step_3_title)

        // The binding receives only the root and four views, so only these are reachable through
        // it later.
        return PurchaseFreeTrialBinding(
            resultView as ScrollView,
            btnSubscribe,
            ivClose,
            tvFreeTrialPeriod,
            tvFreeTrialPrice
        )
    }

    public override fun initUi() {

        // Closing just finishes the activity, with no result set.
        binding.ivClose.preventDoubleClick {
            finish()
        }

        binding.btnSubscribe.preventDoubleClick {
            purchase()
        }

        // The price is derived from each product details emission. A null price leaves the text
        // unchanged.
        val priceFlow = billingManager.productDetails.map { it.price }
        lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the activity falls below STARTED and
            // restarts it when it is started again, so views are not updated while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                priceFlow.collect { price ->
                    price?.let { binding.tvFreeTrialPrice.setText(it) }
                }
            }
        }

        // This follows the same pattern as the price. A null period keeps the previous text.
        val freeTrialPeriodFlow = billingManager.freeTrialPeriod
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                freeTrialPeriodFlow.collect { freeTrialPeriod ->
                    freeTrialPeriod?.let { binding.tvFreeTrialPeriod.setText(it) }
                }
            }
        }
    }

    /**
     * Each result is only passed to the view model for tracking. The screen itself does not change
     * here.
     */
    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        viewModel.logPurchaseTracking(purchaseResult)
    }
}
