/*
 * Presents a discounted yearly subscription beside the regular yearly price and buys it through
 * the shared billingManager. Two billing flows drive the screen: the product list fills in both
 * prices and picks the product to buy, and the purchase event flow shows a success dialog after a
 * short wait. The close button, back press and the dialog's OK button all leave through
 * finishActivity, which routes on openType. A countdown runs on the timer view from onStart until
 * onStop.
 */
package com.base.app.ui.purchase

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.hilt.HiltActivityBase
import billing.PurchaseUpdateCallback
import billing.phaseOf
import com.base.app.MainApplication
import com.base.app.ui.main.MainActivity
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import databinding.ActivityPurchaseSaleOffBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import iap.PurchaseItem
import util.preferredSubscriptionOffer
import java.util.concurrent.TimeUnit

class PurchaseSaleOffActivity :
    HiltActivityBase<ActivityPurchaseSaleOffBinding>(19),
    PurchaseUpdateCallback {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val viewModel: PurchaseVM by viewModels()
    private var selectedProduct: PurchaseItem? = null
    private var countdownJob: Job? = null
    /**
     * Read from the "OPEN_TYPE" extra in initViews, falling back to "other". It is copied onto the
     * product before purchase and chooses the exit route in finishActivity.
     */
    private var openType: String = "other"

    override fun initViews() {
        openType = intent.getStringExtra("OPEN_TYPE") ?: "other"

        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishActivity()
            }
        })

        binding.ivClose.setSafeClickListener {
            finishActivity()
        }

        binding.btnContinue.setSafeClickListener {
            // With no product loaded, the button starts leaving the screen, and the let below then
            // does nothing.
            if (selectedProduct == null) {
                finishActivity()
            }

            selectedProduct?.let { product ->
                product.openType = openType
                // The callback is set before the flow launches so that a completed purchase
                // reaches onPurchased on this screen.
                billingManager.purchaseUpdateCallback = this
                billingManager.launchBillingFlow(this, product)
            }
        }

        binding.tvPrivacyPolicy.setSafeClickListener {
            ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.privacy_policy_url))), null)
        }

        binding.tvTermsOfService.setSafeClickListener {
            ContextCompat.startActivity(this, Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.term_of_use))), null)
        }

        billingManager.purchasesStateFlow.asLiveData().observe(this) { productList ->
            val saleOffProduct = productList.find { it.productId == getString(R.string.iap_subs_yearly_saleoff) }
            val originalProduct = productList.find { it.productId == getString(R.string.iap_subs_yearly) }

            // The offer needs both products. If either is missing from the list, the screen starts
            // to exit.
            if (originalProduct == null || saleOffProduct == null) {
                finishActivity()
            }

            binding.viewLoading.hide()

            selectedProduct = saleOffProduct

            saleOffProduct?.productDetails?.let { product ->
                product.preferredSubscriptionOffer()?.let {
                    val phase = it.phaseOf()
                    binding.tvPrice.text = getString(R.string.year_sale_off, phase?.formattedPrice)
                }
            }

            originalProduct?.productDetails?.let { product ->
                product.preferredSubscriptionOffer()?.let {
                    val phase = it.phaseOf()
                    binding.tvOldPrice.text = getString(R.string.year_old_price, phase?.formattedPrice)
                    // OR keeps the view's existing paint flags and adds only the strike-through,
                    // so the old price is crossed out.
                    binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }

        billingManager.purchaseEventFlow.asLiveData().observe(this) { purchaseItems ->
            if (purchaseItems.isNotEmpty()) {
                showLoading(true)
                lifecycleScope.launch {
                    delay(3000)
                    showLoading(false)
                    val dialogBuilder = AlertDialog.Builder(this@PurchaseSaleOffActivity)
                    dialogBuilder.setTitle(getString(R.string.upgrade_premium_successfully_title))
                    dialogBuilder.setMessage(getString(R.string.upgrade_premium_successfully_message))
                    dialogBuilder.setPositiveButton(
                        getString(R.string.ok),
                        DialogInterface.OnClickListener { _, _ ->
                            finishActivity()
                        }
                    )
                    dialogBuilder.show()
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPurchaseSaleOffBinding =
        ActivityPurchaseSaleOffBinding.inflate(inflater)

    override fun onPurchased(item: PurchaseItem) {
        viewModel.logPurchaseTracking(item)
    }

    override fun onStart() {
        super.onStart()

        // The 600000 ms (ten minute) window is measured from MainApplication.createdAt, not from
        // opening this screen. For example, if the app was created 4 minutes ago, the timer starts
        // at 00 : 06 : 00. Once the ten minutes have passed, the loop ends and the timer shows 00
        // : 00 : 00.
        val endTime = 600000L
        var remainingTime = endTime
        val startTime = MainApplication.instance.createdAt
        countdownJob = CoroutineScope(Dispatchers.Default).launch {
            while (remainingTime > 0) {
                val elapsedTime = System.currentTimeMillis() - startTime
                remainingTime = endTime - elapsedTime
                val formattedTime = formatCountdown(remainingTime)
                // This loop runs on Dispatchers.Default, so each text update is posted through
                // lifecycleScope to reach the view on the main thread.
                lifecycleScope.launch { binding.tvTimer.text = formattedTime }
                delay(1000)
            }
            remainingTime = 0
            val formattedTime = formatCountdown(remainingTime)
            lifecycleScope.launch { binding.tvTimer.text = formattedTime }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancelling ends the loop. The next onStart starts a new job, which recomputes the time
        // left from createdAt, so the count carries on rather than restarting.
        countdownJob?.cancel()
    }

    /**
     * Hours are not wrapped, while minutes and seconds are taken modulo 60. For example, 3725000
     * ms gives 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, which formats as "01 : 02 : 05".
     */
    private fun formatCountdown(timeInMillis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(timeInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMillis) % 60
        return String.format("%02d : %02d : %02d", hours, minutes, seconds)
    }

    fun finishActivity() {
        // Screens opened at app launch return to MainActivity with CLEAR_TOP. Every other openType
        // shows an interstitial first and finishes in its callback.
        if (openType == "open_app" || openType == "open_app_again") {
            val intent = MainActivity.newIntent(this).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            startActivity(intent)
            finish()
        } else {
            showInterstitialAd(false) {
                finish()
            }
        }
    }
}
