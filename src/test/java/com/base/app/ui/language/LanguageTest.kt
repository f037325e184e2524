package com.base.app.ui.language

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.view.isVisible
import com.base.app.idle
import com.base.app.ui.main.MainActivity
import com.base.app.ui.onboard.OnboardActivity
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.utility.PrefManager
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.waitUntil
import com.coinidentifier.coinsnap.coinvalue.ai.R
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
import org.robolectric.annotation.Config

/**
 * The language picker: the list, a tapped row marked and Next shown, and Next's locale and routing.
 */
// A tall screen, so every language row is laid out.
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class LanguageTest {

    @After
    fun tearDown() {
        // Both preferences outlive a test, so they are reset to a first run as a free user.
        BillingPref.isPremium = false
        PrefManager.isShowOnboarding = false
    }

    /**
     * Sets the app locales as a language chosen at an earlier launch. On API 33+ AppCompat reaches
     * the system's locale manager through a live activity, so a plain one is kept open for it.
     */
    private fun presetLocales(tags: String) {
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(tags))
        // Confirms the preset locale took hold before the screen opens.
        assertEquals(tags, AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }

    private fun open(openApp: Boolean): LanguageActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LanguageActivity::class.java).putExtra("open_app", openApp)
        val activity = Robolectric.buildActivity(LanguageActivity::class.java, intent).setup().get()
        // 3.5 seconds of test time, so the delayed list and Next state are in place before any
        // check.
        idle(3500)
        return activity
    }

    /** Taps the row showing [name] and waits until the list marks it. */
    private fun pick(activity: LanguageActivity, name: String) {
        val list = activity.binding.rvLanguage
        val adapter = list.adapter as LanguageAdapter
        // An unknown name gives -1, and the !! below fails.
        val position = adapter.currentList.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // The adapter's list updates after the click, not during it.
        waitUntil("$name marked") { adapter.currentList[position].isSelected }
        // Leaves time for Next to appear after a choice.
        idle(1500)
    }

    private fun next(activity: LanguageActivity): Intent {
        assertTrue(activity.binding.toolbar.menu.performIdentifierAction(R.id.action_next, 0))
        // Null when nothing was started, so callers' component!! fails on a missing start.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun firstRun_pickedLanguageIsMarkedAndNextSetsLocaleThenOpensOnboarding() {
        val activity = open(openApp = true)
        val list = activity.binding.rvLanguage
        assertTrue(list.isVisible)
        // 14 rows, "System Language" among them.
        assertEquals(14, list.adapter!!.itemCount)
        // Nothing is marked when the screen opens, and Next waits for a choice.
        assertTrue((list.adapter as LanguageAdapter).currentList.none { it.isSelected })
        assertFalse(activity.binding.toolbar.menu.findItem(R.id.action_next).isVisible)

        pick(activity, "Français")
        // "Français" is row 9 of the list.
        val card = list.findViewHolderForAdapterPosition(9)!!.itemView as com.google.android.material.card.MaterialCardView
        assertTrue(card.isChecked)
        assertTrue(activity.binding.toolbar.menu.findItem(R.id.action_next).isVisible)

        val started = next(activity)
        assertEquals("fr", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(OnboardActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun returningUser_withoutPurchase_goesToPurchaseScreen_andSystemClearsLocale() {
        // Onboarding already seen, as at a later launch.
        PrefManager.isShowOnboarding = true
        presetLocales("de")
        val activity = open(openApp = true)
        pick(activity, "System Language")

        val started = next(activity)
        // "System Language" empties the app locale list, leaving the device language.
        assertTrue(AppCompatDelegate.getApplicationLocales().isEmpty)
        assertEquals(PurchaseActivity::class.java.name, started.component!!.className)
        // "open_app_again" tells the paywall this is a repeat launch. Onboarding sends "open_app".
        assertEquals("open_app_again", started.getStringExtra("OPEN_TYPE"))
        assertTrue(PrefManager.isSelectedLang)
    }

    @Test
    fun returningBuyer_goesToMain() {
        PrefManager.isShowOnboarding = true
        BillingPref.isPremium = true
        val activity = open(openApp = true)
        pick(activity, "English")

        val started = next(activity)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // CLEAR_TOP reuses a MainActivity already in the task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
    }

    @Test
    fun notOpenedAtLaunch_nextWithoutChoiceKeepsLocaleAndGoesBackToMain() {
        // "it" was chosen before, so this screen opens with a locale already set.
        presetLocales("it")
        val activity = open(openApp = false)
        // With a locale already set, Next shows after the delay although nothing was tapped.
        assertTrue(activity.binding.toolbar.menu.findItem(R.id.action_next).isVisible)

        val started = next(activity)
        assertEquals("it", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }
}
