/*
 * Shows a camera-permission screen for one of three scan types, chosen from the "use_type_key"
 * argument. That type picks both the illustration and the scanner activity that opens. The button
 * label is refreshed on every resume from the current camera permission. A click shows an
 * interstitial ad first, then either requests the camera permission or starts the scan directly.
 * Starting a scan finishes the hosting activity.
 */
package com.base.app.ui.scan.setup

import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import caltaro.HiltPermissionFragmentBase
import com.base.app.ui.base.showInterstitialAdThen
import app.intro.ImageLoaderHelper
import com.base.app.ui.scan.ScanCoinActivity
import heartbeat.CoinDetailIntents
import com.base.app.utility.requestPermission
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import app.ui.binding.ButtonImageBinding
import kotlinx.coroutines.launch
import app.hilt.PermissionCallback
import viewmodel.BaseViewModel

class CaltaRoPermissionFragment : HiltPermissionFragmentBase<ButtonImageBinding, BaseViewModel>() {

    companion object {
        const val defaultCode = 0
    }

    private val viewModel: BaseViewModel by viewModels()
    /**
     * Defaults to "banknote"; any value other than "banknote" or "stamp" takes the last branch in
     * both initViews and startScan.
     */
    var useType: String = "banknote"

    override fun onResume() {
        super.onResume()
        // Checking here rather than once at setup lets the label follow a permission change made
        // while the screen was away, such as after a permission dialog.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            binding.btnAllow.text = resources.getText(R.string.allow)
        } else {
            binding.btnAllow.text = resources.getText(R.string.start_scan_now)
        }

    }

    override fun initViews() {
        // A missing arguments bundle and a missing key both give "banknote". startScan reads this
        // field, so it must be set before any click.
        useType = arguments?.getString("use_type_key") ?: "banknote"
        // Illustration matching the scan type
        when (useType) {
            "banknote" -> {
                binding.ivImageScan.setImageResource(2131231044)
            }
            "stamp" -> {
                binding.ivImageScan.setImageResource(2131231054)
            }
            else -> {
                binding.ivImageScan.setImageResource(2131231045)
            }
        }
        binding.btnAllow.setSafeClickListener {
            showInterstitialAdThen {
                // Permission is checked again at click time rather than reusing the label state,
                // since it may have changed since the last resume.
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    launch {
                        requestPermission(
                            Manifest.permission.CAMERA,
                            callback = PermissionCallback(2, this@CaltaRoPermissionFragment)
                        )
                    }
                } else {
                    startScan()
                }
            }
        }
    }

    /**
     * Opens the scanner for this page's type; called when the camera is already allowed and when
     * a request for it is granted.
     */
    fun startScan() {
                    when (useType) {
                        "banknote" -> {
                            startActivity(ImageLoaderHelper(7).createScanIntent(requireActivity()))
                        }
                        "stamp" -> {
                            startActivity(CoinDetailIntents().createActivityIntent(requireActivity()))
                        }
                        else -> {
                            startActivity(ScanCoinActivity.newIntent(requireActivity()))
                        }
                    }
                    // Finishing the host removes this setup page, so leaving the scanner does not
                    // return here.
                    activity?.finish()
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ButtonImageBinding {
        return ButtonImageBinding.inflate(layoutInflater)
    }


}
