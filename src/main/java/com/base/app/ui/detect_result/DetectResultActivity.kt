package com.base.app.ui.detect_result

import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.detect.ToolbarScrollListener
import app.hilt.HiltActivityBase
import app.ui.binding.DetectResultBinding
import app.ui.list.FeatureAdapter
import com.base.app.ui.adapter.CoinItemListAdapter
import com.base.app.ui.adapter.DetectResultAdapter
import com.base.common.extension.setSafeClickListener
import com.base.data.data.state.key.DetectErrorKey
import com.base.data.domain.model.DetectResult
import com.base.data.domain.model.Feature
import com.base.data.domain.model.ShopLastado
import com.bumptech.glide.Glide
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch
import pricing.formatPrice
import kotlin.random.Random

/**
 * Coin recognition result: the obverse and reverse images from the scanner are sent to the
 * recognition service and the matches listed. Free users get a blurred sample result behind the
 * unlock buttons instead.
 */
class DetectResultActivity : HiltActivityBase<DetectResultBinding>(6) {
    companion object {
        /** Scroll offset from which the toolbar of the sample result turns opaque. */
        const val TOOLBAR_OPAQUE_SCROLL_Y = 475
    }

    /**
     * The view model survives activity recreation; the flags and URIs below do not and are set
     * again in initViews.
     */
    val viewModel: DetectResultVM by ViewModelLazy(
        DetectResultVM::class,
        ViewModelStoreLambda(this),
        DefaultViewModelFactoryLambda(this),
        CreationExtrasLambda(this)
    )

    /**
     * Lazy, so Glide is bound to the activity when the list is first set up in initViews.
     */
    val detectAdapter: DetectResultAdapter by lazy {
        DetectResultAdapter(this, Glide.with(this), ResultItemClick(this))
    }

    /** Set by the unlock buttons: recognition starts once billing reports premium. */
    var isDetectStarted = false

    /** Set while a recognition has been submitted, so it runs only once. */
    var isDetectSubmitted = false

    /**
     * Set from the intent in initViews; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var obverseImageUri: Uri
    lateinit var reverseImageUri: Uri

    /** The result whose page is being loaded. */
    var detectResult: DetectResult? = null

    override fun inflateBinding(inflater: LayoutInflater): DetectResultBinding =
        DetectResultBinding.inflate(inflater)

    /**
     * Reads the two image URIs, wires the controls and observers, then starts either recognition
     * or the sample result, depending on the saved purchase.
     */
    override fun initViews() {
        // Both extras are required: !! throws NullPointerException when the intent holds no Uri
        // under these keys.
        obverseImageUri = IntentCompat.getParcelableExtra(intent, "obverse_image_path", Uri::class.java)!!
        reverseImageUri = IntentCompat.getParcelableExtra(intent, "reverse_image_path", Uri::class.java)!!

        binding.layoutResult.rvDetectResult.adapter = detectAdapter

        binding.layoutFakeResult.btnBack.setSafeClickListener(SampleResultBackClick(this))
        binding.layoutResult.btnBack.setSafeClickListener(ResultBackClick(this))
        binding.layoutFakeResult.btnUnlockPrice.setSafeClickListener(UnlockPriceClick(this))
        binding.layoutFakeResult.btnUnlockFeature.setSafeClickListener(UnlockFeatureClick(this))
        binding.layoutFakeResult.llChatAi.setSafeClickListener(ChatAiClick(this))
        binding.layoutFakeResult.scrollView.setOnScrollChangeListener(ToolbarScrollListener(binding, this))

        // System back goes through the same handleBackPressed as the result's back button.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }

        // Observed with this activity as owner, so states arrive only while it is started and stop
        // on destroy.
        viewModel.detectStateBox.asLiveData().observe(this, DetectStateObserver(this))
        viewModel.pageStateBox.asLiveData().observe(this, ResultPageStateObserver(this))
        // A purchase made on this screen arrives here and can start recognition once the unlock
        // buttons have set isDetectStarted.
        billingManager.purchasedFlow.asLiveData().observe(this, PurchaseStateObserver(this))

        // With a saved purchase the recognition runs at once; otherwise the sample result follows
        // a wait and an interstitial.
        if (billingManager.hasSavedPurchase()) {
            startDetect()
        } else {
            // Launched on lifecycleScope, so the wait is cancelled if the screen closes first.
            lifecycleScope.launch { showSampleResult() }
        }
    }

    /**
     * handleDetect returns early once a submission is made, so this can be called from several
     * places.
     */
    fun startDetect() = lifecycleScope.launch { handleDetect() }

    /** Fills the blurred sample result shown to free users. */
    fun populateViews() {
        binding.layoutFakeResult.apply {
            Glide.with(this@DetectResultActivity).load(obverseImageUri).centerCrop().into(ivObverse)
            tvTitle.setBlurredText("5 Cents - Elizabeth II (4th portrait)")
            tvCountry.setBlurredText("Canada")
            tvYear.setBlurredText("1990 - 2003")
            tvDenomination.setBlurredText("5 Cents (0.05 CAD)")
            tvDescription.setBlurredText(
                "Obverse: right-facing portrait of Queen Elizabeth II wearing a tiara, " +
                        "with the legend ELIZABETH II D G REGINA.\n" +
                        "Reverse: a beaver on a rock above the water, with the denomination " +
                        "and CANADA."
            )
            // Random on every call. priceMin lies in [0.5, 500) and priceMax in [priceMin, 10000),
            // so min never exceeds max; for example 12.30 - 4810.00.
            val priceMin = Random.nextDouble(0.5, 500.0)
            val priceMax = Random.nextDouble(priceMin, 10000.0)
            // The first $ is literal: "$${...}" renders as "$12.30".
            tvValue.setBlurredText("$${priceMin.formatPrice()} - $${priceMax.formatPrice()}")
            rvFeature.adapter = FeatureAdapter(
                this@DetectResultActivity,
                listOf(
                    Feature(getString(R.string.years), "1990 - 2003"),
                    Feature(getString(R.string.value), "5 Cents"),
                    Feature(getString(R.string.shape), "Round"),
                    Feature(getString(R.string.diameter), "21.2 mm"),
                    Feature(getString(R.string.thickness), "1.76 mm"),
                    Feature(getString(R.string.weight), "4.6 g")
                ),
                true
            )
            rvShopLastdodo.adapter = CoinItemListAdapter(
                this@DetectResultActivity,
                listOf(
                    ShopLastado("For sale", "collector_01", "120 reviews", "$2.50", ""),
                    ShopLastado("For sale", "coinshop", "87 reviews", "$3.10", ""),
                    ShopLastado("Sold", "numis_friend", "45 reviews", "$1.90", "")
                ),
                SampleShopItemClick(this@DetectResultActivity),
                true
            )
        }
    }

    /** One dialog per recognition failure; all but UNKNOWN's retry close the screen. */
    fun showDetectError(key: DetectErrorKey) {
        when (key) {
            // The second argument tells the listener which case it is: 0 timeout, 1 server error,
            // 2 empty, 3 cancel, 4 retry. The listener must use the same numbers.
            DetectErrorKey.TIMEOUT -> MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.connection_error_title))
                .setMessage(getString(R.string.error_timeout_message))
                .setPositiveButton(getString(R.string.ok), DetectResultErrorDialogListener(this, 0))
                .show()

            // A server error reuses the timeout message under its own title.
            DetectErrorKey.API5XX -> MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.error_timeout_title))
                .setMessage(getString(R.string.error_timeout_message))
                .setPositiveButton(getString(R.string.ok), DetectResultErrorDialogListener(this, 1))
                .show()

            // NOT_RESULT is handled exactly like EMPTY.
            DetectErrorKey.EMPTY, DetectErrorKey.NOT_RESULT -> MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.error_empty_results_title))
                .setMessage(getString(R.string.coin_error_empty_results_message))
                .setPositiveButton(getString(R.string.ok), DetectResultErrorDialogListener(this, 2))
                .show()

            // The only dialog with two buttons: cancel is on the positive button, retry on the
            // negative one.
            DetectErrorKey.UNKNOWN -> MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.failure))
                .setMessage(getString(R.string.general_failure_message))
                .setPositiveButton(getString(R.string.cancel), DetectResultErrorDialogListener(this, 3))
                .setNegativeButton(getString(R.string.retry), DetectResultErrorDialogListener(this, 4))
                .show()
        }
    }

    /** Retry from the UNKNOWN dialog: submits the images again. */
    fun handleDetectError() {
        // The flag must be cleared first, or handleDetect returns at its guard and nothing is
        // sent.
        isDetectSubmitted = false
        startDetect()
    }
}
