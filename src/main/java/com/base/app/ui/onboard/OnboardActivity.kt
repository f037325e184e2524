/*
 * Runs an onboarding flow in a ViewPager2 with swiping turned off. Pages move forward only through
 * gotoNextScreen and back only through the back callback, and both keep the shared currentPage
 * counter in step with the pager. On the last page it records that onboarding was shown. It then
 * opens the purchase screen when no purchase is saved and the remote flag is on; otherwise it
 * shows an interstitial and then opens the main screen. initViews must set pageCount before the
 * pager reads it as its offscreen limit.
 */
package com.base.app.ui.onboard

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.ui.onboard.OnboardPagerAdapter
import com.base.app.ui.main.MainActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.billing.manager.BillingManager
import com.base.common.extension.setupEdgeToEdge
import app.ui.binding.ViewPagerBinding
import app.hilt.HiltActivityBase
import kotlinx.coroutines.launch

class OnboardActivity : HiltActivityBase<ViewPagerBinding>(15) {

    companion object{

    }

    /**
     * Index of the page being shown; it is changed only together with a setCurrentItem call.
     */
    private var currentPage = 0
    private val pagerAdapter by lazy {
        OnboardPagerAdapter(this)
    }

    override fun inflateBinding(inflater: LayoutInflater): ViewPagerBinding =
        ViewPagerBinding.inflate(inflater)

    @JvmField var pageCount = 3

    override fun initViews() {
        // Unless selected is set and splashIconTapped is clear, the pager keeps one more page offscreen and the intro ad
        // starts loading. The field must change before the pager setup below reads it.
        if (!(com.base.app.ReducedMode.selected && !com.base.app.ReducedMode.splashIconTapped)) {
            pageCount = 4
            loadOnboardIntroAd()
        }

        // This callback consumes every back press, so back on page 0 neither moves the pager nor
        // closes the activity.
        onBackPressedDispatcher.addCallback(this) {
            if (currentPage != 0) {
                currentPage -= 1
                binding.viewPager.setCurrentItem(currentPage)
            }
        }

        binding.viewPager.apply {
            // With swiping off, the pager can't drift away from currentPage.
            isUserInputEnabled = false
            offscreenPageLimit = this@OnboardActivity.pageCount
            adapter = pagerAdapter
            setPageTransformer(createPageTransform())
        }

        setupEdgeToEdge()
    }

    private fun loadOnboardIntroAd() {
        adsManager.nativeAdLoader.load(adsManager.context, 1)
    }

    private fun createPageTransform(): ViewPager2.PageTransformer {
        return ViewPager2.PageTransformer { _, _ ->

        }
    }

    fun gotoNextScreen() {
        // The last index comes from the adapter, not pageCount; with itemCount 4, pages 0 to 2
        // step forward and page 3 finishes onboarding.
        if (currentPage == pagerAdapter.itemCount - 1) {

            // Remember that onboarding has been shown
            PrefManager.isShowOnboarding = true
            onOnboardCompleted()

            // Open the purchase screen or continue to the main screen
            if (!billingManager.hasSavedPurchase() && remoteConfig.getBoolean("a1_show_first_purchase_activity_146")) {
                // The purchase intent is stored in the activity's intent property before it is
                // started, and the extra tells that screen it was opened from app start.
                intent = Intent(this, PurchaseActivity::class.java).apply {
                    putExtra("OPEN_TYPE", "open_app")
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
                startActivity(intent)
                finish()
            } else {

                showInterstitialAd(false) {
                    startMainHomeScreen()
                }

            }
        } else {
            // Pre-increment, so the counter and the pager move to the same new index.
            binding.viewPager.setCurrentItem(++currentPage)
        }
    }




    private fun startMainHomeScreen() {
        lifecycleScope.launch {
            val intent = Intent(this@OnboardActivity, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
    }

}
