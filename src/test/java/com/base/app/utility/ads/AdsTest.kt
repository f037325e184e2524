package com.base.app.utility.ads

import adsize.AdSizeType
import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.base.app.utility.ads.app_open.WelcomeBackActivity
import com.base.app.utility.billing.manager.BillingPref
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * JUnit builds a new instance per test, so each test has its own manager and activity.
     */
    private val ads = AdsManager(RuntimeEnvironment.getApplication())
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        BillingPref.isPremium = false
    }

    @Test
    fun interstitialWithNoAdLoadedGoesOnAtOnce() {
        var next = 0
        ads.showInterstitial(activity, false) { next++ }
        // With no ad loaded, the callback runs at once, before the looper is drained.
        assertEquals(1, next)
        // The load it started fails (no fill), so the next request also goes straight on.
        shadowOf(Looper.getMainLooper()).idle()
        ads.showInterstitial(activity) { next++ }
        assertEquals(2, next)
        assertEquals(null, ads.interstitialAdHolder.interstitialAd)
    }

    @Test
    fun freeUserGetsABannerSlotThatStaysEmptyWhenTheLoadFails() {
        val container = FrameLayout(activity)
        val results = mutableListOf<Boolean>()
        // The AdView is added at once, then removed when its load fails, and false is reported.
        ads.loadBanner(container, AdSizeType.BANNER, activity, { results += it }, "unit")
        assertTrue(container.getChildAt(0) is AdView)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
        assertEquals(0, container.childCount)
    }

    @Test
    fun buyerSeesNoAdAtAll() {
        // Premium turns off every ad kind: no banner view, no interstitial, no native ads and no
        // app-open ad.
        BillingPref.isPremium = true
        val container = FrameLayout(activity)
        val results = mutableListOf<Boolean>()
        ads.loadBanner(container, AdSizeType.MEDIUM_RECTANGLE, activity, { results += it }, "unit")
        // For a buyer no view is added, and false is reported without waiting for the looper.
        assertEquals(0, container.childCount)
        assertEquals(listOf(false), results)

        var next = 0
        ads.showInterstitial(activity, true) { next++ }
        assertEquals(1, next)
        ads.nativeAdLoader.load(activity, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ads.nativeAdLoader.nativeAds.value.isEmpty())
        assertFalse(ads.appOpenAdHelper.isAdAvailable())
    }

    @Test
    fun welcomeBackClosesAtOnceWithoutAnAppOpenAd() {
        val welcome = Robolectric.buildActivity(WelcomeBackActivity::class.java).setup().get()
        assertTrue(welcome.isFinishing)
    }
}
