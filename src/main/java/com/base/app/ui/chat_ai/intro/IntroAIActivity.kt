/*
 * Runs a paged intro for the AI chat. Next moves the pager forward, and on the last page it ends
 * the intro, as do Skip and a purchase event. Ending the intro marks it as seen and opens the
 * dashboard. Back moves the pager and indicator one page back, and on the first page it shows an
 * interstitial before the default back handling. currentPage is the shared position that Next and
 * Back both change, and the pager is wired up only after the title's layout change has been
 * awaited.
 */
package com.base.app.ui.chat_ai.intro

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.hilt.HiltActivityBase
import com.base.app.ui.chat_ai.dashboard.DashboardActivity
import com.base.app.utility.PrefManager
import com.base.common.extension.awaitLayoutChange
import com.base.common.extension.setSafeClickListener
import app.ui.binding.ActivityChatAiIntroBinding
import app.intro.IntroPagerAdapter
import kotlinx.coroutines.launch

class IntroAIActivity : HiltActivityBase<ActivityChatAiIntroBinding>(2) {
    companion object {
        /** The AI chat's intro, shown until it has been seen once. */
        fun createIntent(context: Context): Intent =
            Intent(context, IntroAIActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }

    /**
     * Page position for Next and Back; swiping is disabled, so these buttons are the only way to
     * change pages.
     */
    private var currentPage = 0
    private val pagerAdapter by lazy { IntroPagerAdapter(this) }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChatAiIntroBinding {
        return ActivityChatAiIntroBinding.inflate(inflater)
    }

    override fun initViews() {
        // Back from page 2 sets both the pager and the indicator to page 1; only page 0 leaves the
        // screen, after the ad.
        onBackPressedDispatcher.addCallback(this) {
            if (currentPage == 0) {
                showInterstitialAd(false) {
                    handleBackPressed()
                }
            } else {
                currentPage = currentPage - 1
                binding.pageIndicatorView.setSelectedPosition(currentPage)
                binding.viewPager.setCurrentItem(currentPage)
            }
        }
        binding.btnBack.setSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        lifecycleScope.launch {
            binding.tvNext.setSafeClickListener {
                when (currentPage) {
                    // The last index is itemCount minus 1, so with three pages, Next on page 2
                    // ends the intro instead of advancing.
                    pagerAdapter.itemCount - 1 -> finishOnboarding()
                    else -> {
                        currentPage += 1
                        binding.viewPager.setCurrentItem(currentPage)
                    }
                }
            }
            // Skip and the pager setup wait until the title's layout changes; the Next listener is
            // set before this wait.
            binding.tvOnboardTitle.awaitLayoutChange()
            binding.tvSkip.setSafeClickListener {
                finishOnboarding()
            }
            setViewPager()
        }
        val purchasedSubsEvent = billingManager.purchasedFlow
        lifecycleScope.launch {
            // Purchases are collected only while the activity is started, and a true value ends
            // the intro.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                purchasedSubsEvent.collect {
                    if (it) {
                        finishOnboarding()
                    }
                }
            }
        }
    }

    private fun setViewPager() {
        binding.viewPager.apply {
            isUserInputEnabled = false
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }
        registerPageChangeCall(binding.viewPager)
        binding.pageIndicatorView.viewPager = binding.viewPager
        binding.pageIndicatorView.setNumberOfIndicators(pagerAdapter.itemCount)
    }

    private fun registerPageChangeCall(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    binding.pageIndicatorView.setSelectedPosition(position)
                }
            }
        )
    }

    private fun finishOnboarding() {
        // The flag is set before the dashboard starts, so this intro is not shown again.
        PrefManager.isHasShowedIntroChatAI = true
        startActivity(Intent(this, DashboardActivity::class.java))
        finish()
    }
}
