/*
 * Shows a swipeable full-screen gallery of image URLs taken from the launching intent, opening at
 * a given index and keeping a "current/total" counter in step with the pager. The billing
 * manager's purchase flow decides whether a medium banner is loaded or its container hidden. Both
 * the system back press and the back button end in handleBackPressed, the button only after an
 * interstitial finishes.
 */
package com.base.app.ui.full_screen

import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ActivityFullScreenBinding
import app.hilt.HiltActivityBase

class FullScreenActivity : HiltActivityBase<ActivityFullScreenBinding>(8) {
    companion object {
        const val ZERO_INDEX = 0
    }

    val viewModel by viewModels<FullScreenViewModel>()
    private var position = 1
    private var imageUrls: ArrayList<String> = arrayListOf()
    private lateinit var viewPagerAdapter: FullScreenPagerAdapter

    override fun inflateBinding(layoutInflater: LayoutInflater): ActivityFullScreenBinding =
        ActivityFullScreenBinding.inflate(layoutInflater)


    override fun initViews() {
        // Defaults to 1 when the extra is absent, so the pager then opens on the second page; the
        // counter shows position + 1, e.g. position 2 with 5 URLs reads "3/5".
        position = intent.getIntExtra("POSITION", 1)
        // A missing extra falls back to an empty list, so the counter then reads "n/0" and the
        // pager has no pages.
        imageUrls = intent.getStringArrayListExtra("IMAGES_URL") ?: arrayListOf()
        binding.tvPage.text = "${position + 1}/${imageUrls.size}"
        viewPagerAdapter = FullScreenPagerAdapter(this, imageUrls)
        binding.viewPager.adapter = viewPagerAdapter
        // Called after the adapter is attached so the requested page can be selected.
        binding.viewPager.setCurrentItem(position)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // This parameter shadows the field, so the field keeps only the starting index.
                binding.tvPage.text = "${position + 1}/${imageUrls.size}"
            }
        })
        // Banner is shown only to non-subscribers
        billingManager.purchasedFlow.asLiveData().observe(this) {
            if (!it) {
                binding.adViewParent.isVisible = true
                loadMediumBanner(binding.adViewContainer)
            } else {
                // Invisible still keeps the banner area's layout space.
                binding.adViewParent.isInvisible = true
            }
        }
        onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
        binding.btnBack.setOnClickListener {
            // The interstitial runs first; the screen closes only in its completion callback.
            showInterstitialAd(false) {
                handleBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
}
