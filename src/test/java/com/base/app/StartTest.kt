package com.base.app

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.base.app.ui.gemini_detect.stamp.detect.DetectStampResultVM
import com.base.app.ui.language.LanguageActivity
import com.base.app.ui.main.MainActivity
import com.base.app.ui.splash.SplashActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.billing.manager.BillingPref
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration
import loading.LoadingFragment

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTest {
    @After
    fun tearDown() {
        // BillingPref outlives each test's application, so the flag goes back to false for the
        // next test.
        BillingPref.isPremium = false
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun launchRunsConsentAndTheAdTimerThenOpensTheLanguageList() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The screen's services are the application's, from the singleton component.
        assertSame(app.billingManager, splash.billingManager)
        assertSame(app.adsManager, splash.adsManager)
        assertSame(app.remoteConfig, splash.remoteConfig)

        // No app-open ad loads here, so the splash timer runs its 15 s out.
        idle(14)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Two more seconds take the clock from 14 s to 16 s, past the 15 s timer.
        idle(2)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("open_app", false))
        // Only the CLEAR_TOP bit is checked, so other flags on the intent do not matter.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP)
        assertTrue(splash.isFinishing)
        // Starting the app does not mark a language as selected.
        assertFalse(PrefManager.isSelectedLang)
    }

    @Test
    fun buyerSkipsConsentAndAdsAndOpensMainAfterThreeSeconds() {
        BillingPref.isPremium = true
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle(2)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Nothing has started at 2 s and the main screen has started by 4 s. The buyer's 3 s delay
        // lies in between.
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun keyedViewModelsAreBuiltByTheComponents() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // No default factory can build it (its constructor takes the remote config).
        val viewModel = ViewModelProvider(splash)[DetectStampResultVM::class.java]
        assertNotNull(viewModel)
        // A second lookup gives the same instance, because the activity's view-model store keeps
        // it.
        assertSame(viewModel, ViewModelProvider(splash)[DetectStampResultVM::class.java])
    }

    @Test
    fun remoteConfigServesTheInAppDefaultsOnceFetched() {
        val remoteConfig = (RuntimeEnvironment.getApplication() as MainApplication).remoteConfig
        var done = false
        remoteConfig.getData { done = true }
        // One second of looper time is enough for the callback to have run.
        idle(1)
        assertTrue(done)
        assertEquals(3L, remoteConfig.getLong("a1_max_request_free_in_one_hour"))
        assertEquals(500L, remoteConfig.config.getLong("a1_max_character_in_a_request"))
        assertTrue(remoteConfig.getBoolean("a1_show_open_ad_from_bg"))
        // A key without a default reads as zero / false / empty.
        assertEquals(0L, remoteConfig.getLong("no_such_key"))
        assertFalse(remoteConfig.getBoolean("no_such_key"))
        assertEquals("", remoteConfig.getString("no_such_key"))
    }

    @Test
    fun loadingDialogIsAddedOnceAndRemovedAgain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        splash.showLoading(true)
        // A second call while the dialog is showing must not add another one; the check below
        // expects exactly one.
        splash.showLoading(true)
        // Fragment transactions commit on the main looper, so it has to run before the check.
        idle(1)
        val shown = splash.supportFragmentManager.fragments.filterIsInstance<LoadingFragment>()
        assertEquals(1, shown.size)
        assertTrue(shown[0].isShowing)
        splash.showLoading(false)
        idle(1)
        assertTrue(splash.supportFragmentManager.fragments.none { it is LoadingFragment })
        // Dismissing the dialog also clears the activity's reference to it.
        assertNull(splash.loadingDialog)
    }
}
