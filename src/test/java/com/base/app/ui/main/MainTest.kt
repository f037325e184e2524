package com.base.app.ui.main

import com.base.app.MainApplication
import com.base.app.idle
import com.base.app.ui.chat_ai.intro.IntroAIActivity
import com.base.app.ui.home.HomeVM
import com.base.app.ui.choose_type_detect.ChooseTypeDetectActivity
import com.base.app.ui.search.SearchActivity
import com.base.app.ui.settings.SettingActivity
import com.base.app.widget.dialog.ExitDialog
import com.base.data.data.source.remote.response.CoinResponse
import com.base.data.domain.model.Coin
import com.base.data.domain.model.Discover
import com.base.data.domain.repository.RemoteRepository
import com.coinidentifier.coinsnap.coinvalue.ai.R
import java.lang.reflect.Proxy
import java.security.Permission
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The main screen: tabs and titles, its buttons, and back with the exit dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MainTest {

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test clock starts near 0; back is ignored in the first 800 ms after boot.
        idle(1000)
        return activity
    }

    @Test
    fun bottomNavigationSwitchesPageAndTitle() {
        val activity = open()
        val binding = activity.binding
        assertEquals(activity.getString(R.string.coin), binding.tvTitle.text.toString())
        // Four pages, one per bottom tab.
        assertEquals(4, binding.viewPager.adapter!!.itemCount)

        val tabs = listOf(R.id.tab_note to R.string.banknote, R.id.tab_stamp to R.string.stamp,
            R.id.tab_collection to R.string.collections, R.id.tab_coin to R.string.coin)
        // Page index each tab selects. Coin comes last, to check the return to page 0.
        val pages = listOf(1, 2, 3, 0)
        tabs.forEachIndexed { i, (tab, title) ->
            binding.bottomNav.selectedItemId = tab
            idle(100)
            assertEquals(activity.getString(title), binding.tvTitle.text.toString())
            assertEquals(pages[i], binding.viewPager.currentItem)
        }
    }

    @Test
    fun buttonsOpenTheirScreens() {
        val activity = open()
        val binding = activity.binding
        val cases = listOf(
            binding.fabScan to ChooseTypeDetectActivity::class.java,
            binding.ivSetting to SettingActivity::class.java,
            binding.ivSearch to SearchActivity::class.java,
            // The chat intro comes first while it has not been seen.
            binding.llChatAi to IntroAIActivity::class.java,
        )
        for ((button, screen) in cases) {
            // Each nextStartedActivity call removes the start it returns, so every button is
            // checked against its own start only.
            button.performClick()
            idle(500)
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun notificationPermissionIsAsked_andTheAnswerLetsTheAppOpenAdShowAgain() {
        val activity = open()
        // Opening the main screen asks for POST_NOTIFICATIONS and nothing else.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // Set as if an ad were showing. Answering clears it after more than 100 ms but within 400
        // ms.
        MainApplication.instance.adShowing = true
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        idle(100)
        assertTrue(MainApplication.instance.adShowing)
        idle(300)
        assertFalse(MainApplication.instance.adShowing)
    }

    /** The home banners of the first random coins, and the articles, reach a screen that collects later. */
    @Test
    fun homeBannersAndArticlesReachALaterCollector() {
        val coins = listOf(Coin(id = "c1", observer = null, reverse = null))
        val articles = listOf(Discover("d1", null, "Coins", null, null))
        // getRandomCoins answers with the coins, and every other repository method answers with
        // the articles.
        val remote = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteRepository::class.java)) { _, method, _ ->
            if (method.name == "getRandomCoins") flowOf(CoinResponse(coins)) else flowOf(articles)
        } as RemoteRepository
        val vm = HomeVM(remote)
        // The loads finish before anyone collects, so the view model must keep the values for a
        // later collector.
        idle()
        runBlocking {
            // The timeout makes a flow that never emits fail the test instead of hanging it.
            assertEquals(coins, withTimeout(1000) { vm.banners.first() }.coins)
            assertEquals(articles, withTimeout(1000) { vm.discoverList.first() })
        }
    }

    /**
     * Carries the status passed to System.exit, so the test can check it.
     */
    private class ExitRefused(val status: Int) : SecurityException()

    @Test
    fun backShowsExitDialog_cancelKeepsTheApp_exitClosesIt() {
        val activity = open()
        activity.onBackPressedDispatcher.onBackPressed()
        idle(500)
        val dialog = activity.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog
        // The banner cannot load here, so Exit is usable at once.
        assertTrue(dialog.binding.btnExit.isEnabled)

        dialog.binding.btnCancel.performClick()
        idle(500)
        /**
         * Cancel removes the dialog fragment.
         */
        assertNull(activity.supportFragmentManager.findFragmentByTag("ExitDialog"))
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        idle(1000)
        val again = activity.supportFragmentManager.findFragmentByTag("ExitDialog") as ExitDialog
        // Exit ends the process; the test refuses the exit to see it asked for.
        val previous = System.getSecurityManager()
        /**
         * Newer JDKs refuse setSecurityManager unless the JVM was started allowing it.
         */
        @Suppress("DEPRECATION")
        System.setSecurityManager(object : SecurityManager() {
            // Every other permission check passes, so only the exit is refused.
            override fun checkPermission(perm: Permission?) {}
            override fun checkPermission(perm: Permission?, context: Any?) {}
            // The throw means System.exit never returns, and it surfaces through performClick.
            override fun checkExit(status: Int) = throw ExitRefused(status)
        })
        try {
            again.binding.btnExit.performClick()
            // Reached only if Exit never asked to end the process.
            fail("Exit did not end the app")
        } catch (e: ExitRefused) {
            // A normal exit asks for status 0.
            assertEquals(0, e.status)
        } finally {
            // Restored in finally, so later tests run under the previous manager.
            @Suppress("DEPRECATION")
            System.setSecurityManager(previous)
        }
        /**
         * The activity was finishing before the exit was asked for.
         */
        assertTrue(activity.isFinishing)
    }
}
