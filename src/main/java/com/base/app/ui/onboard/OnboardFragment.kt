/*
 * Sets up one onboarding page from its arguments: the page position picks the image, the title and
 * the selected indicator dot, and the page count sets how many dots the indicator has. The Next
 * button hands control to the hosting OnboardActivity. Two observers react to shared flows: the
 * purchase state shows or hides the native ad view, and each non-empty ad list is bound into that
 * view. The binding is built by hand, looking up each child view in turn and throwing if one is
 * absent.
 */
package com.base.app.ui.onboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import app.ui.onboard.OnboardFragmentBase
import app.ui.binding.FragmentOnboardBinding
import app.ui.onboard.OnboardViewModel
import com.base.app.utility.ads.native_ad.view.NativeAdViewIntro
import com.base.app.widget.indicator_view.ARIndicatorView
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import androidx.viewbinding.ViewBindings

class OnboardFragment : OnboardFragmentBase<FragmentOnboardBinding, OnboardViewModel>() {

    /**
     * Argument keys the caller is expected to put in the fragment's bundle; DEFAULT_POSITION is
     * used until the arguments are read.
     */
    companion object {
        const val KEY_POSITION = "KEY_POSITION"
        const val KEY_NUMBER_OF_PAGES = "KEY_NUMBER_OF_PAGES"
        const val DEFAULT_POSITION = 0
    }

    /**
     * This property shadows no base member and is not used.
     */
    private val viewModel: OnboardViewModel by viewModels()

    /**
     * Kept as a field because the ad observer reads it each time the ad list emits, not only once.
     * It stays 0 when there are no arguments.
     */
    private var position: Int = DEFAULT_POSITION

    override fun initViews() {
        arguments?.let {
            // getInt yields 0 for an absent key, so a missing count falls back to three dots; for
            // example, an absent key gives 3 and a stored 4 stays 4.
            val numberOfPage = it.getInt(KEY_NUMBER_OF_PAGES).let { number ->
                if (number == 0) 3 else number
            }

            binding.pageIndicatorView.setNumberOfIndicators(numberOfPage)

            position = it.getInt(KEY_POSITION)
            // Any position outside 0 to 2 sets no image, title or dot, so those views keep their
            // layout defaults. Such a page still counts as a non-first page for ad selection.
            when (position) {
                0 -> {
                    binding.ivOnboard.setImageResource(R.drawable.ic_onboard_1)
                    binding.tvOnboardTitle.text = getString(R.string.onboard_title_1)
                    binding.pageIndicatorView.setSelectedPosition(0)
                }
                1 -> {
                    binding.ivOnboard.setImageResource(R.drawable.ic_onboard_2)
                    binding.tvOnboardTitle.text = getString(R.string.onboard_title_2)
                    binding.pageIndicatorView.setSelectedPosition(1)
                }
                2 -> {
                    binding.ivOnboard.setImageResource(R.drawable.ic_onboard_3)
                    binding.tvOnboardTitle.text = getString(R.string.onboard_title_3)
                    binding.pageIndicatorView.setSelectedPosition(2)
                }
            }
        }

        // The safe cast makes the tap do nothing when the host is some other activity.
        binding.tvNext.setSafeClickListener {
            (activity as? OnboardActivity)?.gotoNextScreen()
        }

        // A true value hides the ad view and a false value shows it.
        billingManager.purchasedFlow.asLiveData().observe(this) {
            binding.viewNativeAd.visibility = if (!it) View.VISIBLE else View.GONE
        }

        // The first page shows the first loaded ad, the other pages the last one
        adsManager.nativeAdLoader.nativeAds.asLiveData().observe(this) { nativeAds ->
            if (nativeAds.isNotEmpty()) {
                // An empty list is skipped, so any ad bound earlier stays shown. With a single
                // loaded ad, first and last are the same ad.
                if (position == 0) {
                    binding.viewNativeAd.bindNativeAd(nativeAds.first())
                } else {
                    binding.viewNativeAd.bindNativeAd(nativeAds.last())
                }
            }
        }
    }

    // Inflates with the fragment's own layout inflater, not the one passed in
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardBinding {
        val view = layoutInflater.inflate(R.layout.fragment_onboard, null, false)
        // Updated before each lookup, so on failure it holds the ID of the first view that was not
        // found.
        var missingId = R.id.iv_onboard
        val ivOnboard = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_onboard)
        if (ivOnboard != null) {
            missingId = R.id.page_indicator_view
            val pageIndicatorView = ViewBindings.findChildViewById<ARIndicatorView>(view, R.id.page_indicator_view)
            if (pageIndicatorView != null) {
                missingId = R.id.tv_next
                val tvNext = ViewBindings.findChildViewById<TextView>(view, R.id.tv_next)
                if (tvNext != null) {
                    missingId = R.id.tv_onboard_title
                    val tvOnboardTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tv_onboard_title)
                    if (tvOnboardTitle != null) {
                        missingId = R.id.view_native_ad
                        val viewNativeAd = ViewBindings.findChildViewById<NativeAdViewIntro>(view, R.id.view_native_ad)
                        if (viewNativeAd != null) {
                            // The root is cast to ConstraintLayout, so a layout with a different
                            // root type throws ClassCastException here.
                            return FragmentOnboardBinding(
                                view as ConstraintLayout,
                                ivOnboard,
                                pageIndicatorView,
                                tvNext,
                                tvOnboardTitle,
                                viewNativeAd
                            )
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/name" form for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
