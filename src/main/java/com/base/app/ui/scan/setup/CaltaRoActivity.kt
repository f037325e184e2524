/*
 * Runs a setup flow in a ViewPager2 that the user cannot swipe, so the next button moves forward
 * and the back gesture moves backward. The shared currentPage field holds the position, and the
 * button, the back handler and the pager's page-change callback all update it. The page indicator
 * gets one dot per adapter item and follows the pager through its own callback. Back on the first
 * page shows an interstitial before finishing. A native ad view is hidden when purchasedFlow
 * reports a purchase, and it is bound to the first loaded ad only while hasSavedPurchase is false.
 */
package com.base.app.ui.scan.setup

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.hilt.HiltActivityBase
import databinding.ActivityScanSetupBinding
import com.base.app.utility.ads.native_ad.view.NativeAdViewSetup
import com.base.app.widget.indicator_view.ARIndicatorView
import com.base.common.extension.setSafeClickListener
import com.coinidentifier.coinsnap.coinvalue.ai.R
import caltaro.CaltaRoPagerAdapter
import kotlinx.coroutines.launch

class CaltaRoActivity : HiltActivityBase<ActivityScanSetupBinding>(23) {
    companion object
    private val pagerAdapter by lazy { CaltaRoPagerAdapter(this) }
    var currentPage: Int = 0

    override fun initViews() {
        // On page 0, back finishes only from inside showInterstitialAd's callback. On later pages
        // it steps back one and sets the indicator directly as well as the pager.
        onBackPressedDispatcher.addCallback(this) {
            if (currentPage == 0) {
                showInterstitialAd(false) {
                    finish()
                }
            } else {
                currentPage -= 1
                binding.pageIndicatorView.setSelectedPosition(currentPage)
                binding.viewPager.currentItem = currentPage
            }
        }
        lifecycleScope.launch {
            // tvNext
            binding.tvNext.setSafeClickListener {
                // The button stops once currentPage is 1. The pre-increment updates currentPage
                // before the pager is told, so page 0 becomes 1 and the pager shows page 1.
                if (currentPage != 1) {
                    binding.viewPager.currentItem = ++currentPage
                }
            }
            // ViewPager
            binding.viewPager.apply {
                // With swiping off, pages change only through the button and the back handler.
                isUserInputEnabled = false
                offscreenPageLimit = 2
                adapter = pagerAdapter
                // Keeps currentPage equal to whatever page the pager reports as selected.
                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        currentPage = position
                    }
                })

                // The adapter must already be set above, because the indicator adds one dot per
                // item and throws if the adapter is null.
                binding.pageIndicatorView.apply {
                    this@apply.viewPager = this@CaltaRoActivity.binding.viewPager
                    val itemAdapter = this@CaltaRoActivity.binding.viewPager.adapter
                        ?: throw NullPointerException("ViewPager Adapter is null --> ARIndicatorView")
                    for (i in 0 until itemAdapter.itemCount) {
                        addIndicator(i)
                    }
                    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            setSelectedPosition(position)
                        }
                    })
                }
            }
        }
        // Visibility follows purchasedFlow, while the binding below checks hasSavedPurchase
        // instead.
        billingManager.purchasedFlow.asLiveData().observe(this) { isPurchased ->
            binding.viewNativeAd.isGone = isPurchased
        }
        adsManager.nativeAdLoader.nativeAds.asLiveData().observe(this) { naList ->
            if (naList.isNotEmpty() && !billingManager.hasSavedPurchase()) {
                binding.viewNativeAd.bindNativeAd(
                    naList.first(),
                )
            }
        }
    }

    // Inflates the layout and binds its child views, failing on the first one that is missing.
    override fun inflateBinding(inflater: LayoutInflater): ActivityScanSetupBinding {
        val view = inflater.inflate(R.layout.activity_scan_setup, null, false)
        // id always holds the most recently looked-up view, so the error below names the first
        // missing one. If tv_next is absent, id is R.id.tv_next.
        var id = R.id.page_indicator_view
        val pageIndicatorView = ViewBindings.findChildViewById<ARIndicatorView>(view, R.id.page_indicator_view)
        if (pageIndicatorView != null) {
            id = R.id.tv_next
            val tvNext = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.tv_next)
            if (tvNext != null) {
                id = R.id.view_native_ad
                val viewNativeAd = ViewBindings.findChildViewById<NativeAdViewSetup>(view, R.id.view_native_ad)
                if (viewNativeAd != null) {
                    id = R.id.view_pager
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                    if (viewPager != null) {
                        // The layout root is cast to ConstraintLayout, so a root of another type
                        // would throw ClassCastException here.
                        return ActivityScanSetupBinding(
                            view as ConstraintLayout,
                            pageIndicatorView,
                            tvNext,
                            viewNativeAd,
                            viewPager,
                        )
                    }
                }
            }
        }
        // This is reached only when one of the lookups above returned null.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
