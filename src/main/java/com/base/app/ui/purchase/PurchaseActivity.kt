/*
 * Shows the subscription offer screen: it lists the billing products, lets the user pick one and
 * starts the billing flow for it. The product flow from billingManager is combined with
 * selectedIndex, so each product emission or adapter tap rebuilds the list of (product,
 * isSelected) pairs. That rebuild also updates selectedProduct, which the subscribe button reads.
 * A non-empty emission from purchaseEventFlow shows a success dialog, and navigateNext then picks
 * the next screen from openType.
 */
package com.base.app.ui.purchase

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.hilt.HiltActivityBase
import app.ui.purchase.ActivityFlowCollector
import billing.PurchaseUpdateCallback
import com.base.app.ui.main.MainActivity
import com.base.common.extension.setClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import databinding.ActivityPurchaseBinding
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import iap.PurchaseItem

class PurchaseActivity : HiltActivityBase<ActivityPurchaseBinding>(17), PurchaseUpdateCallback {
    private val viewModel: PurchaseVM by viewModels()
    private val productAdapter: IAPProductAdapter by lazy {
        // A tap only writes the tapped index; the combine in initViews then rebuilds the list and
        // moves the selection.
        IAPProductAdapter(this) { _, index -> selectedIndex.value = index }
    }
    /**
     * Starts at 0, so the first product is selected once products arrive.
     */
    private val selectedIndex = MutableStateFlow(0)
    private var openType = "other"
    /**
     * Stays null until the first combined list is observed; until then the subscribe button does
     * nothing.
     */
    private var selectedProduct: PurchaseItem? = null

    companion object {
        private val DELAY = 2.toDuration(DurationUnit.SECONDS)
        @JvmStatic
        fun navigateNext(activity: PurchaseActivity) {
            // "open_app" and "open_app_again" go to MainActivity with CLEAR_TOP after the
            // interstitial callback. Every other value, including the default "other", takes the
            // else branch.
            when (activity.openType) {
                "open_app", "open_app_again" -> activity.showInterstitialAd(false) {
                    activity.startActivity(MainActivity.newIntent(activity).apply { flags = Intent.FLAG_ACTIVITY_CLEAR_TOP })
                    activity.finish()
                }

                else -> {
                    // With a saved purchase the screen just closes. Otherwise the sale-off screen
                    // opens and receives the same openType.
                    if (activity.billingManager.hasSavedPurchase()) {
                        activity.finish()
                    } else {
                        val intent = Intent(activity, PurchaseSaleOffActivity::class.java)
                        intent.putExtra("OPEN_TYPE", activity.openType)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityPurchaseBinding.inflate(inflater)

    override fun initViews() {
        // A missing extra falls back to "other".
        openType = intent.getStringExtra("OPEN_TYPE") ?: "other"
        // This callback does nothing, so Back is swallowed. The screen can only be left through
        // the close button or the success dialog.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })
        lifecycleScope.launch {
            // The close button only appears after a short delay when the screen is shown on app open
            binding.ivClose.isInvisible = openType == "open_app"
            if (openType == "open_app") {
                delay(DELAY)
                binding.ivClose.isInvisible = false
            }
        }
        binding.ivClose.setClickListener {
            navigateNext(this)
        }
        binding.btnSubscribe.setClickListener {
            selectedProduct?.let {
                it.openType = openType
                // The callback is set before the flow starts so that onPurchased reaches this
                // activity.
                billingManager.purchaseUpdateCallback = this
                billingManager.launchBillingFlow(this, it)
            }
        }
        binding.btnPolicy.setClickListener {
            ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))), null)
        }
        binding.btnTerm.setClickListener {
            ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.term_of_use))), null)
        }
        binding.rvProduct.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productAdapter
            isNestedScrollingEnabled = false
        }
        // Loading is shown when collection starts and hidden on the first combined emission.
        val iapProductsFlow = ActivityFlowCollector(billingManager.purchasesStateFlow.onStart { showLoading(true) }, this, 0)
        // For example, index 1 with three products yields [(p0,false),(p1,true),(p2,false)].
        combine(selectedIndex, iapProductsFlow) { index, products ->
            (products as List<*>).mapIndexed { idx, product -> product as PurchaseItem to (index == idx) }
        }.asLiveData().observe(this) { products ->
            showLoading(false)
            // If the index is past the end of the list, no pair is marked, and selectedProduct
            // becomes null.
            selectedProduct = products.firstOrNull { it.second }?.first
            productAdapter.submitList(products)
        }
        // Empty emissions are ignored; only a non-empty list leads to the success dialog.
        billingManager.purchaseEventFlow.asLiveData().observe(this) { purchases ->
            if (purchases.isNotEmpty()) {
                showLoading(true)
                lifecycleScope.launch {
                    // Keeps loading visible for 3 seconds before showing the dialog; its OK button
                    // then calls navigateNext.
                    delay(3000L)
                    showLoading(false)
                    AlertDialog.Builder(this@PurchaseActivity).apply {
                        setTitle(getString(R.string.upgrade_premium_successfully_title))
                        setMessage(getString(R.string.upgrade_premium_successfully_message))
                        setPositiveButton(getString(R.string.ok)) { _, _ ->
                            navigateNext(this@PurchaseActivity)
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * Passes the purchased item to the view model to be logged.
     */
    override fun onPurchased(item: PurchaseItem) {
        viewModel.logPurchaseTracking(item)
    }
}
