package com.base.app.ui.catalogue

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateSuccess
import com.base.app.ui.catalogue.coin.CoinFragment
import com.base.app.ui.catalogue.note.NoteFragment
import com.base.app.ui.catalogue.stamp.StampFragment
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity
import com.base.app.ui.main.MainActivity
import com.base.app.ui.main.coin.NoteVM
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.billing.manager.BillingPref
import com.base.data.domain.model.Catalogue
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.repository.RemoteRepository
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandinServer
import java.lang.reflect.Proxy
import java.nio.file.Paths
import java.time.Duration

/**
 * The coin, banknote and stamp tabs opened from the main screen against the local stand-in server:
 * their catalogue rows (catawiki items held back from free users), the coin grid and articles, a tap
 * reaching the detail screen, and a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    private lateinit var server: StandinServer

    @Before
    fun startServer() {
        System.setProperty("standin.aes.iv", "0123456789abcdef")
        System.setProperty("standin.aes.secret", "fedcba9876543210fedcba9876543210")
        server = StandinServer(StandinServer.load(Paths.get("stubs/standin-server/data.json")), 0).start()
        System.setProperty("standin.url", server.url())
    }

    @After
    fun stopServer() {
        // The preference object outlives the test's application: the flag set by a test goes back.
        BillingPref.isPremium = false
        server.stop()
        listOf("standin.url", "standin.aes.iv", "standin.aes.secret").forEach { System.clearProperty(it) }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [done] holds; the network answers on other threads. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            idle(50)
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("condition not reached")
    }

    private inline fun <reified F : Fragment> openTab(tab: Int): Pair<MainActivity, F> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = tab
        idle(200)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
        return activity to fragment
    }

    private fun count(list: RecyclerView) = list.adapter!!.itemCount

    private fun tapFirst(list: RecyclerView, position: Int = 0) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun coinTab_showsRowsCoinsAndArticles_tapOpensDetail() {
        val (activity, fragment) = openTab<CoinFragment>(R.id.tab_coin)
        val b = fragment.binding
        waitFor { count(b.rvOnSale) > 0 && count(b.rvCoins) > 0 && count(b.rvDiscover) > 0 }
        // coin_sale has three items, one on catawiki, which a free user does not see.
        assertEquals(2, count(b.rvOnSale))
        assertEquals(2, count(b.rvNewAdded))
        assertEquals(1, count(b.rvExpensive))
        assertEquals(10, count(b.rvCoins))
        assertEquals(4, count(b.rvDiscover))

        tapFirst(b.rvOnSale)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(CoinDetectDetailActivity::class.java.name, intent.component!!.className)
    }

    /** A buyer also sees the catawiki listings, which open straight in the web view. */
    @Test
    fun buyerSeesCatawikiItems_whichOpenAsWebPage() {
        RuntimeEnvironment.getApplication()
        BillingPref.isPremium = true
        val (activity, fragment) = openTab<CoinFragment>(R.id.tab_coin)
        val b = fragment.binding
        waitFor { count(b.rvOnSale) > 0 }
        assertEquals(3, count(b.rvOnSale))

        tapFirst(b.rvOnSale, 2)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getStringExtra("key_url")!!.contains("www.catawiki.com"))
    }

    @Test
    fun banknoteTab_showsRowsAndArticles_tapOpensDetail() {
        val (activity, fragment) = openTab<NoteFragment>(R.id.tab_note)
        val b = fragment.binding
        waitFor { count(b.rvOnSale) > 0 && count(b.rvDiscover) > 0 }
        assertEquals(2, count(b.rvOnSale))
        // banknote_newly holds one catawiki item besides the shown one.
        assertEquals(1, count(b.rvNewAdded))
        assertEquals(1, count(b.rvExpensive))
        assertEquals(3, count(b.rvDiscover))

        tapFirst(b.rvNewAdded)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CoinDetectDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun stampTab_showsRowsAndArticles_articleOpensWebPage() {
        val (activity, fragment) = openTab<StampFragment>(R.id.tab_stamp)
        val b = fragment.binding
        waitFor { count(b.rvOnSale) > 0 && count(b.rvDiscover) > 0 }
        assertEquals(listOf(2, 1, 1, 3), listOf(b.rvOnSale, b.rvNewAdded, b.rvExpensive, b.rvDiscover).map(::count))

        tapFirst(b.rvDiscover)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun failedCatalogueLoad_showsTheFailureMessage() {
        server.stop()
        val (activity, fragment) = openTab<StampFragment>(R.id.tab_stamp)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.general_failure_message), ShadowToast.getTextOfLatestToast())
        assertEquals(0, count(fragment.binding.rvOnSale))
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }

    /** A failed detail lookup is reported and the next tap is still looked up. */
    @Test
    fun failedLookup_doesNotStopLaterLookups() {
        val detail = DetectDetail(features = emptyList())
        var calls = 0
        val fake = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getCoinDetectDetail" -> if (calls++ == 0) flow<DetectDetail?> { error("offline") } else flowOf(detail)
                else -> flowOf(emptyList<Any>())
            }
        } as RemoteRepository
        val vm = NoteVM(fake)
        val events = mutableListOf<Any>()
        vm.detectDetailState.observeForever { events.add(it) }

        vm.selectedCatalogueFlow.tryEmit(Catalogue(originURL = "en/items/a", value = "$1"))
        idle()
        vm.selectedCatalogueFlow.tryEmit(Catalogue(originURL = "en/items/b", value = "$2"))
        idle()

        assertTrue(events[0] is WebPageStateError)
        assertEquals(detail, (events[1] as WebPageStateSuccess).data)
        // An empty detail value is filled from the tapped item.
        assertEquals("$2", detail.value)
    }
}
