/*
 * Shows a screen where the user picks banknote, coin or stamp scanning and sends that choice to a
 * matching screen. Each of the six click targets shows an interstitial ad, then calls moveToScan
 * with a type string. With a saved purchase, moveToScan asks for camera permission and opens a
 * scanner chosen by that string. Otherwise it shows another interstitial, opens a typed intent and
 * closes this screen. A banner ad is shown or hidden as purchasedFlow emits.
 */
package com.base.app.ui.choose_type_detect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.asLiveData
import app.hilt.HiltActivityBase
import app.hilt.PermissionCallback
import app.intro.ImageLoaderHelper
import com.base.app.ui.scan.ScanCoinActivity
import com.base.app.utility.requestPermission
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import com.base.common.extension.show
import app.ui.binding.ChooseTypeDetectBinding
import heartbeat.CoinDetailIntents
import kotlinx.coroutines.launch

class ChooseTypeDetectActivity :
    HiltActivityBase<ChooseTypeDetectBinding>(3) {

    /**
     * Only "banknote" and "stamp" are matched exactly, so any other value, including "coin", opens
     * ScanCoinActivity.
     */
    private fun moveToScan(scanType: String) {
        // Only the purchased path asks for camera permission; the other path hands scanType
        // straight to createTypedIntent.
        if (billingManager.hasSavedPurchase()) {
            launch {
                requestPermission(
                        Manifest.permission.CAMERA,
                    callback = object : PermissionCallback() {
                        override fun onPermissionsGranted(permissions: Collection<String>) {
                            // Inside the callback object, the activity must be named outright to
                            // launch the coroutine and to serve as the Context for the intents.
                            this@ChooseTypeDetectActivity.launch {
                                if (scanType == "banknote") {
                                    startActivity(
                                        ImageLoaderHelper(7).createScanIntent(this@ChooseTypeDetectActivity),
                                    )
                                } else if (scanType == "stamp") {
                                    startActivity(
                                        CoinDetailIntents().createActivityIntent(this@ChooseTypeDetectActivity),
                                    )
                                } else {
                                    startActivity(
                                        ScanCoinActivity.newIntent(this@ChooseTypeDetectActivity),
                                    )
                                }
                            }
                        }
                    },
                )
            }
        } else {
            // Users without a purchase see a second interstitial here, after the one the click
            // handler already showed.
            showInterstitialAd(false) {
                startActivity(
                    ImageLoaderHelper(0).createTypedIntent(
                        this,
                        scanType,
                    ),
                )
                // finish() runs only on this branch, so after the purchased path this screen stays
                // on the back stack.
                finish()
            }
        }
    }

    override fun initViews() {
        // The system back action and the toolbar navigation both go through handleBackPressed, so
        // both exits behave the same.
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
        binding.toolbar.apply {
            setSupportActionBar(this)
            setNavigationOnClickListener {
                handleBackPressed()
            }
        }

        // Each type has a card and a button that share the same handler.
        binding.btnBanknoteScan.setSafeClickListener {
            showInterstitialAd(false) {
                moveToScan("banknote")
            }
        }

        binding.clBanknoteScan.setSafeClickListener {
            showInterstitialAd(false) {
                moveToScan("banknote")
            }
        }

        binding.clCoinScan.setSafeClickListener {
            showInterstitialAd(false) {
                moveToScan("coin")
            }
        }

        binding.btnCoinScan.setSafeClickListener {
            showInterstitialAd(false) {
                moveToScan("coin")
            }
        }

        binding.btnStampScan.setSafeClickListener {
            showInterstitialAd(false) {
                moveToScan("stamp")
            }
        }

        binding.clStampScan.setSafeClickListener {
            showInterstitialAd(false) {
                moveToScan("stamp")
            }
        }

        // Each emission toggles the banner, and loadMediumBanner runs again every time false is
        // emitted while the activity is active.
        billingManager.purchasedFlow.asLiveData().observe(this) { purchased ->
            if (purchased.not()) {
                binding.viewBannerAd.show()
                loadMediumBanner(binding.viewBannerAd.adView)
            } else {
                binding.viewBannerAd.hide()
            }
        }

        adsManager.let { it.nativeAdLoader.load(it.context, 1) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ChooseTypeDetectBinding =
        ChooseTypeDetectBinding.inflate(inflater)

    companion object {
        fun createIntent(context: Context) = Intent(context, ChooseTypeDetectActivity::class.java)
    }
}
