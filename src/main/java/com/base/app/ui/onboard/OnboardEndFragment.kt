/*
 * Shows the final onboarding page, whose start button calls back into
 * OnboardActivity.gotoNextScreen. The native ad view is hidden once billing reports a purchase and
 * is filled with the first loaded native ad. Both flows are observed with the fragment as
 * lifecycle owner.
 */
package com.base.app.ui.onboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.ui.onboard.OnboardEndFragmentBase
import app.ui.onboard.OnboardViewModel
import com.base.common.extension.setSafeClickListener
import app.ui.binding.IntroAdBinding

class OnboardEndFragment : OnboardEndFragmentBase<IntroAdBinding, OnboardViewModel>() {

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    // init view model
    private val viewModel: OnboardViewModel by viewModels()

    override fun initViews() {

        // Because of the safe cast, a tap does nothing when the host is not an OnboardActivity.
        binding.btnStart.setSafeClickListener {
            (activity as? OnboardActivity)?.gotoNextScreen()
        }

        billingManager.purchasedFlow.asLiveData().observe(this) { purchased ->
            binding.viewNativeAd.isVisible = !purchased
        }

        adsManager.nativeAdLoader.nativeAds.asLiveData().observe(this) { ads ->
            if (ads.isNotEmpty()) {
                // Only the first ad is bound; an empty list leaves the view unchanged.
                binding.viewNativeAd.bindNativeAd(ads.first())
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): IntroAdBinding =
        IntroAdBinding.inflate(layoutInflater)
}
