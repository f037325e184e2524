package com.base.app.ui.onboard

import com.base.app.idle
import com.base.app.ui.main.MainActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.billing.manager.BillingPref
import com.coinidentifier.coinsnap.coinvalue.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Onboarding: three pages and the end page in order, Next and back, and where the end leads.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardTest {

    @After
    fun tearDown() {
        // Both preferences outlive a test, so the next one starts at first launch as a free user.
        BillingPref.isPremium = false
        PrefManager.isShowOnboarding = false
    }

    private fun page(activity: OnboardActivity) = activity.binding.viewPager.currentItem

    /** Presses the Next of the page shown (the end page's Start on the last one). */
    private fun pressNext(activity: OnboardActivity) {
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, which here
        // is the position.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f${page(activity)}")
        when (fragment) {
            is OnboardFragment -> fragment.binding.tvNext.performClick()
            is OnboardEndFragment -> fragment.binding.btnStart.performClick()
            else -> throw AssertionError("no page fragment at ${page(activity)}")
        }
        idle(500)
    }

    @Test
    fun pagesInOrder_nextAndBack_thenPurchaseScreenWhenNothingBought() {
        val activity = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        idle(500)
        // Three onboarding pages plus the end page.
        assertEquals(4, activity.binding.viewPager.adapter!!.itemCount)
        val first = activity.supportFragmentManager.findFragmentByTag("f0") as OnboardFragment
        assertEquals(activity.getString(R.string.onboard_title_1), first.binding.tvOnboardTitle.text.toString())

        pressNext(activity)
        assertEquals(1, page(activity))
        val second = activity.supportFragmentManager.findFragmentByTag("f1") as OnboardFragment
        assertEquals(activity.getString(R.string.onboard_title_2), second.binding.tvOnboardTitle.text.toString())
        // The indicator counts from 0, so the second page is 1.
        assertEquals(1, second.binding.pageIndicatorView.selected)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertEquals(0, page(activity))
        // Back on the first page stays on onboarding.
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        assertEquals(0, page(activity))
        assertFalse(activity.isFinishing)

        pressNext(activity)
        pressNext(activity)
        pressNext(activity)
        assertEquals(3, page(activity))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("f3") is OnboardEndFragment)
        // Reaching the end page alone does not mark onboarding as seen.
        assertFalse(PrefManager.isShowOnboarding)

        pressNext(activity)
        // Start marks onboarding as seen, which is what makes a later launch a returning one.
        assertTrue(PrefManager.isShowOnboarding)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PurchaseActivity::class.java.name, started.component!!.className)
        // "open_app" marks the first launch. A returning user's paywall gets "open_app_again".
        assertEquals("open_app", started.getStringExtra("OPEN_TYPE"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun buyerGoesToMainAtTheEnd() {
        BillingPref.isPremium = true
        val activity = Robolectric.buildActivity(OnboardActivity::class.java).setup().get()
        idle(500)
        // Three Nexts reach the end page, and the fourth press is its Start.
        repeat(4) { pressNext(activity) }

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
