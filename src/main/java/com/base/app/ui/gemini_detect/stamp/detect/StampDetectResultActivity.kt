/*
 * Shows the result screen for a stamp image whose Uri arrives in the launching intent: it shows
 * the image as a thumbnail, then either starts detection at once or, when no saved purchase
 * exists, shows a locked, blurred preview after a delay and an interstitial. Detection decodes and
 * compresses the image and hands it to DetectStampResultVM. The activity observes detectState to
 * open StampDetailActivity on success or show an error dialog on failure. Premium status from
 * billingManager.purchasedFlow shows or hides the medium banner and, once the user has tapped an
 * unlock button, starts detection. The detectStarted flag lets detection run only once, until the
 * Retry button clears it.
 */
package com.base.app.ui.gemini_detect.stamp.detect

import app.ui.list.FeatureAdapter
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import com.base.app.ui.chat_ai.dashboard.DashboardActivity
import com.base.app.ui.gemini_detect.stamp.detail.StampDetailActivity
import com.base.app.utility.compressBitmap
import com.base.app.utility.decodeBitmapFromUri
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.base.data.data.state.key.DetectErrorKey
import com.base.data.domain.model.Feature
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import databinding.ActivityStampDetectResultBinding
import app.inject.openPremium
import units.dpToPx
import app.hilt.HiltActivityBase
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ui.state.StampDetectStateError
import app.ui.state.StampDetectStateSuccess
import pricing.formatPrice

/**
 * The screen closes itself after a successful detection hands off to the detail screen, and after
 * any error dialog button except Retry, which keeps it open for a new attempt.
 */
class StampDetectResultActivity : HiltActivityBase<ActivityStampDetectResultBinding>(12) {

    /**
     * Holds the compressed bitmap last sent to the view model. It stays null when the image could
     * not be decoded, and it is cleared in onDestroy.
     */
    var detectedBitmap: Bitmap? = null


    private val viewModel by viewModels<DetectStampResultVM>()

    /**
     * Precondition: the launching intent must carry a Uri under the "image_path" key. The
     * thumbnail, the preview, detection and the success intent all read this property after it is
     * set in initViews.
     */
    private lateinit var imageUri: Uri
    /**
     * Makes handleDetect a no-op after its first call, so the saved-purchase path and repeated
     * premium emissions cannot start two detections. Only the Retry button resets it.
     */
    private var detectStarted = false
    /**
     * Lets a premium emission start detection only after the user has tapped one of the unlock
     * buttons on this screen. Without a tap, the emission only hides the banner.
     */
    private var unlockRequested = false

    override fun inflateBinding(inflater: LayoutInflater): ActivityStampDetectResultBinding {
        return ActivityStampDetectResultBinding.inflate(inflater)
    }

    override fun initViews() {
        if (intent != null) {
            // IntentCompat gives the typed getParcelableExtra on every API level. The !! throws if
            // the extra is absent, so a caller that omits it crashes here instead of later.
            imageUri = IntentCompat.getParcelableExtra(intent, "image_path", Uri::class.java)!!
        }

        binding.apply {
            // Load the picked image into the thumbnail
            Glide.with(this@StampDetectResultActivity).load(imageUri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions().transform(RoundedCorners(dpToPx(8))))
                .into(ivThumb)

            viewFake.btnBack.setSafeClickListener { handleBackPressed() }
            // Both unlock buttons record the request and open the purchase screen. Detection starts
            // once purchasedFlow later reports premium.
            viewFake.btnUnlockPrice.setSafeClickListener {
                unlockRequested = true
                openPremium(this@StampDetectResultActivity, "unlock_info_stamp")
            }
            viewFake.btnUnlockFeature.setSafeClickListener {
                unlockRequested = true
                openPremium(this@StampDetectResultActivity, "unlock_price_info_stamp")
            }
            // Opening the chat goes through an interstitial first, and the chat activity starts
            // only inside the ad callback.
            viewFake.llChatAi.setSafeClickListener {
                showInterstitialAd(false) {
                    startActivity(DashboardActivity.openChat(this@StampDetectResultActivity))
                }
            }
        }

        // asLiveData ties the collection to this activity's lifecycle, so states arrive only while
        // the screen is at least started. Any state that is neither success nor error is ignored.
        viewModel.detectState.asLiveData().observe(this) { state ->
            when (state) {
                is StampDetectStateSuccess -> {
                    val meta = state.data
                    val uriString = imageUri.toString()
                    // isRequireUnlock is false because this screen only detects after a saved
                    // purchase or after an unlock that purchasedFlow has reported as premium.
                    val intent = StampDetailActivity.newIntent(
                        this@StampDetectResultActivity,
                        meta,
                        uriString,
                        isRequireUnlock = false
                    )
                    startActivity(intent)
                    // Finishing removes this screen from the back stack, so leaving the detail
                    // screen does not return to the detecting view.
                    finish()
                }

                is StampDetectStateError -> {
                    showDialogDetectError(state.errorKey)
                }

                else -> {}
            }
        }

        // This runs on every emission. With isPremium false the banner container is shown and
        // loadMediumBanner is called again each time, and with true it is hidden.
        billingManager.purchasedFlow.asLiveData().observe(this) { isPremium ->
            binding.adMediumViewParent.isVisible = !isPremium
            if (!isPremium) {
                loadMediumBanner(binding.adMediumViewContainer)
            }
            // Example: the user taps Unlock price, completes a purchase, and purchasedFlow emits
            // true, so handleDetect runs. A second emission of true returns at once, because
            // detectStarted is already set.
            if (unlockRequested) {
                if (isPremium) {
                    handleDetect()
                }
            }
        }

        // With a saved purchase, detection starts immediately. Otherwise the locked preview
        // appears, and detection can still start later through the unlock path, which hides the
        // preview again.
        if (billingManager.hasSavedPurchase()) {
            handleDetect()
        } else {
            lifecycleScope.launch {
                // The wait runs in lifecycleScope, so it is cancelled and no ad or preview appears
                // if the activity is destroyed within these 6000 ms.
                delay(6000)
                showInterstitialAd(false) {
                    lifecycleScope.launch {
                        // Swaps the detecting indicator for the locked preview, which handleDetect
                        // reverses by showing clDetecting and hiding viewFake.root.
                        binding.clDetecting.hide()
                        binding.viewFake.root.isVisible = true
                        binding.viewFake.apply {
                            Glide.with(this@StampDetectResultActivity)
                                .load(imageUri)
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(RequestOptions().transform(RoundedCorners(dpToPx(4))))
                                .into(ivObverse)

                            // Every preview field gets fixed text through setBlurredText, and none
                            // of it is derived from the picked image.
                            tvTitle.setBlurredText("RECEIVABLE FOR ALL U.S. STAMPS")
                            tvCountry.setBlurredText("RECEIVABLE FOR ALL U.S. STAMPS.")
                            tvYear.setBlurredText("March 3d. 1863")
                            tvSeries.setBlurredText("Dollar (1785-date)")
                            tvDenomination.setBlurredText("Cents (0.03 USD) Paper")
                            tvDescription.setBlurredText(
                                "Lettering:\n" +
                                        "Act of March 3d. 1863\n" +
                                        "United States\n" +
                                        "RECEIVABLE FOR ALL U.S. STAMPS.\n" +
                                        "\n" +
                                        "THREE CENTS\n" +
                                        "\n" +
                                        "Furnished only by the Assistant Treasurers\n" +
                                        "& Designated Depositaries of the United States.\n" +
                                        "FRACTIONAL CURRENCY\n" +
                                        "Treasury Department\n" +
                                        "\n" +
                                        "Reverse\n" +
                                        "Roman numeral of denomination in all corners with large '3'in wreath surrounded by stars. Lettering on either side of wreath. Green ink\n" +
                                        "\n" +
                                        "Script: Latin\n" +
                                        "\n" +
                                        "Lettering:\n" +
                                        "This Note is Exchangeable for UNITED STATES NOTES BY ASSISTANT TREASURERS AND DESIGNATED DEPOSITARIES OF THE UNITED STATES in sums not less than Three Dollars.\n" +
                                        "RECEIVABLE IN PAYMENT OF ALL DUES TO THE UNITED STATES LESS THAN FIVE DOLLARS EXCEPT CUSTOMS."
                            )
                            tvHistoricalSignificance.setBlurredText(
                                "The 3 Cent Fractional Currency Note, issued under the Act of March 3, 1863, holds significant historical importance as it was part of the U.S. government's response to the coin shortage during the Civil War. As people hoarded coins for their metal value, the Treasury Department introduced Fractional Currency to facilitate small transactions. This note, along with others in the series, helped stabilize commerce and ensured the continuity of everyday economic activities during a tumultuous period in American history"
                            )
                            tvInterestingFacts.setBlurredText(
                                "An intriguing aspect of the 3 Cent Fractional Currency Note is its unique design and purpose. Unlike regular currency, it was specifically marked as \"RECEIVABLE FOR ALL U.S. STAMPS,\" indicating that it could be used to purchase postage stamps. This feature highlights the close relationship between the U.S. Postal Service and the Treasury Department during the 19th century. Additionally, the note's green ink and intricate engravings, including Roman numerals and a wreath of stars, were early attempts at anti-counterfeiting measures, making it a fascinating piece of numismatic art and history."
                            )
                            // Generate a random value range
                            val minValue = Random.nextDouble(0.5, 500.0) // Generate minValue first
                            // Random.nextDouble(from, until) needs until greater than from, which
                            // holds because minValue is below 500. Example: minValue 12.4 gives
                            // maxValue somewhere in [12.4, 10000), such as 820.55, and the range
                            // changes on every visit.
                            val maxValue = Random.nextDouble(minValue, 10000.0) // Generate maxValue >= minValue
                            // The plain float overload of setTextSize treats 24 as scaled pixels.
                            tvValue.textSize = 24f
                            // In "$${...}" the first dollar sign is a literal character and the
                            // second opens a string template, so each bound is printed with a
                            // leading dollar sign and formatted by formatPrice.
                            tvValue.setBlurredText(
                                "$${
                                    minValue.formatPrice()
                                } - $${maxValue.formatPrice()}"
                            )

                            // The third argument (blurEnabled = true) keeps these sample features
                            // blurred.
                            rvFeature.adapter = FeatureAdapter(
                                this@StampDetectResultActivity,
                                listOf(
                                    Feature(
                                        getString(R.string.issue_on),
                                        "1863"
                                    ),
                                    Feature(
                                        getString(R.string.last_issue_date),
                                        "1785"
                                    ),
                                    Feature(
                                        getString(R.string.score),
                                        "102 score"
                                    ),
                                    Feature(
                                        getString(R.string.accuracy),
                                        "97%"
                                    ),
                                    Feature(
                                        getString(R.string.distribution),
                                        "Furnished only by the Assistant Treasurers"
                                    ),
                                    Feature(
                                        getString(R.string.composition),
                                        "Paper"
                                    )
                                ),
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the launched Job. After the guard, it waits 500 ms, shows clDetecting over the
     * preview, and decodes the image from the content resolver. It then compresses the result to
     * at most 500000 bytes and passes it to detectStampByGemini, whose outcome arrives through the
     * detectState observer.
     */
    fun handleDetect() = lifecycleScope.launch {
        if (detectStarted) return@launch
        detectStarted = true

        delay(500)
        binding.clDetecting.isVisible = true
        binding.viewFake.root.hide()

        // A null result from decoding skips compression and falls through to the UNKNOWN dialog
        // below.
        val bitmap = decodeBitmapFromUri(contentResolver, imageUri)
        detectedBitmap =
            bitmap?.let { compressBitmap(it, maxSizeInBytes = 500000L)}

        detectedBitmap?.let {
            viewModel.detectStampByGemini(it)
        } ?: run {
            // The UNKNOWN dialog offers Retry, which calls this method again once detectStarted is
            // cleared.
            showDialogDetectError(DetectErrorKey.UNKNOWN)
        }
    }

    /**
     * Maps each error key to its own dialog. Every branch closes the screen 200 ms after its
     * positive button, and only UNKNOWN offers a second button that retries.
     */
    private fun showDialogDetectError(key: DetectErrorKey) {
        when (key) {
            DetectErrorKey.TIMEOUT -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle(resources.getString(R.string.connection_error_title))
                    .setMessage(resources.getString(R.string.error_timeout_message))
                    .setPositiveButton(
                        resources.getString(R.string.ok)
                    ) { _, _ ->
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                    .show()
            }

            // Uses the same message as TIMEOUT but a different title resource.
            DetectErrorKey.API5XX -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle(resources.getString(R.string.error_timeout_title))
                    .setMessage(resources.getString(R.string.error_timeout_message))
                    .setPositiveButton(
                        resources.getString(R.string.ok)
                    ) { _, _ ->
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                    .show()
            }

            // EMPTY and NOT_RESULT share one dialog.
            DetectErrorKey.EMPTY, DetectErrorKey.NOT_RESULT -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle(resources.getString(R.string.error_empty_results_title))
                    .setMessage(resources.getString(R.string.coin_error_empty_results_message))
                    .setPositiveButton(
                        resources.getString(R.string.ok)
                    ) { _, _ ->
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                    .show()
            }

            // Here the positive button carries the cancel label and closes the screen, while the
            // negative button carries the retry label.
            DetectErrorKey.UNKNOWN -> {
                MaterialAlertDialogBuilder(this)
                    .setTitle(resources.getString(R.string.failure))
                    .setMessage(resources.getString(R.string.general_failure_message))
                    .setPositiveButton(
                        resources.getString(R.string.cancel)
                    ) { _, _ ->
                        lifecycleScope.launch {
                            delay(200)
                            finish()
                        }
                    }
                    .setNegativeButton(
                        resources.getString(R.string.retry)
                    ) { _, _ ->
                        detectStarted = false
                        // Clearing detectStarted first is required, because otherwise the guard in
                        // handleDetect would return immediately and nothing would be retried.
                        handleDetect()
                    }
                    .show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops this activity's reference to the compressed bitmap once the screen is destroyed.
        detectedBitmap = null
    }

    /** Closes the screen 200 ms after a dialog button, so the dialog is dismissed first. */
    fun finishAfterDelay() {
        // Runs in lifecycleScope, so the pending finish is cancelled if the activity is destroyed
        // before the 200 ms pass.
        lifecycleScope.launch {
            delay(200)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE = 1001
    }
}
