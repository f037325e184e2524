package com.base.app.ui.catalogue

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.state.UiStateError
import app.ui.state.WebPageStateError
import app.ui.state.WebPageStateSuccess
import com.base.app.idle
import com.base.app.nextStarted
import com.base.app.ui.catalogue.coin.CoinFragment
import com.base.app.ui.catalogue.note.NoteFragment
import com.base.app.ui.catalogue.stamp.StampFragment
import com.base.app.ui.coin_detail.detect.CoinDetectDetailActivity
import com.base.app.ui.main.MainActivity
import com.base.app.ui.main.coin.NoteVM
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.waitUntil
import com.base.data.domain.model.Catalogue
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.repository.RemoteRepository
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandinServerRule
import java.lang.reflect.Proxy

/**
 * The coin, banknote and stamp tabs opened from the main screen against the local stand-in server:
 * their catalogue rows (catawiki items held back from free users), the coin grid and articles, a tap
 * reaching the detail screen, and a failed load.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogueTest {
    /**
     * Each test gets its own server, and a test can stop it to make loads fail.
     */
    @get:Rule
    val server = StandinServerRule()

    @After
    fun tearDown() {
        // The preference object outlives the test's application: the flag set by a test goes back.
        BillingPref.isPremium = false
    }

    private inline fun <reified F : Fragment> openTab(tab: Int): Pair<MainActivity, F> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.bottomNav.selectedItemId = tab
        // 200 ms of looper time lets the tab's fragment transaction commit and its view be made.
        idle(200)
        // single fails when the tab's fragment is missing or was added twice.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<F>().single()
        return activity to fragment
    }

    private fun count(list: RecyclerView) = list.adapter!!.itemCount

    /**
     * No window lays the list out, so it is measured by hand at 1080 wide and at most 1920 tall.
     * View holders exist only after layout, and a position below the laid-out rows gives null, so
     * the !! throws.
     */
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
        // The loads answer on network threads, so the test polls until all three lists have rows.
        waitUntil { count(b.rvOnSale) > 0 && count(b.rvCoins) > 0 && count(b.rvDiscover) > 0 }
        // coin_sale has three items, one on catawiki, which a free user does not see.
        assertEquals(2, count(b.rvOnSale))
        assertEquals(2, count(b.rvNewAdded))
        assertEquals(1, count(b.rvExpensive))
        // These counts follow the local server's fixed data and change when that data changes.
        assertEquals(10, count(b.rvCoins))
        assertEquals(4, count(b.rvDiscover))

        tapFirst(b.rvOnSale)
        nextStarted(activity, CoinDetectDetailActivity::class.java)
    }

    /** A buyer also sees the catawiki listings, which open straight in the web view. */
    @Test
    fun buyerSeesCatawikiItems_whichOpenAsWebPage() {
        // Makes sure the application exists before the premium flag is written.
        RuntimeEnvironment.getApplication()
        BillingPref.isPremium = true
        val (activity, fragment) = openTab<CoinFragment>(R.id.tab_coin)
        val b = fragment.binding
        waitUntil { count(b.rvOnSale) > 0 }
        assertEquals(3, count(b.rvOnSale))

        // Position 2 is the third row, which only a buyer gets. It opens the web view instead of
        // the detail screen.
        tapFirst(b.rvOnSale, 2)
        val intent = nextStarted(activity, WebViewActivity::class.java)
        assertTrue(intent.getStringExtra("key_url")!!.contains("www.catawiki.com"))
    }

    @Test
    fun banknoteTab_showsRowsAndArticles_tapOpensDetail() {
        val (activity, fragment) = openTab<NoteFragment>(R.id.tab_note)
        val b = fragment.binding
        waitUntil { count(b.rvOnSale) > 0 && count(b.rvDiscover) > 0 }
        assertEquals(2, count(b.rvOnSale))
        // banknote_newly holds one catawiki item besides the shown one.
        assertEquals(1, count(b.rvNewAdded))
        assertEquals(1, count(b.rvExpensive))
        assertEquals(3, count(b.rvDiscover))

        tapFirst(b.rvNewAdded)
        nextStarted(activity, CoinDetectDetailActivity::class.java)
    }

    @Test
    fun stampTab_showsRowsAndArticles_articleOpensWebPage() {
        val (activity, fragment) = openTab<StampFragment>(R.id.tab_stamp)
        val b = fragment.binding
        waitUntil { count(b.rvOnSale) > 0 && count(b.rvDiscover) > 0 }
        // In order: on sale, newly added, most expensive, articles.
        assertEquals(listOf(2, 1, 1, 3), listOf(b.rvOnSale, b.rvNewAdded, b.rvExpensive, b.rvDiscover).map(::count))

        tapFirst(b.rvDiscover)
        nextStarted(activity, WebViewActivity::class.java)
    }

    /** A tab's view made again (as on return from the back stack) opens nothing by itself; a tap opens one detail. */
    @Test
    fun tabViewMadeAgain_opensNothingByItself_andATapOpensOneDetail() {
        // Granted beforehand, so the main screen starts no permission request of its own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val (noteActivity, note) = openTab<NoteFragment>(R.id.tab_note)
        tapOnceAfterViewMadeAgain(noteActivity, note) { note.binding.rvNewAdded }
        val (stampActivity, stamp) = openTab<StampFragment>(R.id.tab_stamp)
        tapOnceAfterViewMadeAgain(stampActivity, stamp) { stamp.binding.rvOnSale }
    }

    private fun tapOnceAfterViewMadeAgain(activity: MainActivity, fragment: Fragment, list: () -> RecyclerView) {
        waitUntil { count(list()) > 0 }
        tapFirst(list())
        nextStarted(activity, CoinDetectDetailActivity::class.java)
        // Detach and attach destroy and remake the fragment's view while the fragment itself
        // stays, as a return from the back stack does.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Half a second with nothing started shows that the earlier selection did not fire again
        // when the view was remade.
        idle(500)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        tapFirst(list())
        nextStarted(activity, CoinDetectDetailActivity::class.java)
        // One tap gives exactly one start.
        idle(500)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun failedCatalogueLoad_showsTheFailureMessage() {
        // Stopping the server before the tab opens makes every load fail.
        server.stop()
        val (activity, fragment) = openTab<StampFragment>(R.id.tab_stamp)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.general_failure_message), ShadowToast.getTextOfLatestToast())
        assertEquals(0, count(fragment.binding.rvOnSale))
        // The loading view must be hidden after a failure too.
        assertEquals(View.GONE, fragment.binding.loadingView.visibility)
    }

    /** A failed detail lookup is reported and the next tap is still looked up. */
    @Test
    fun failedLookup_doesNotStopLaterLookups() {
        val detail = DetectDetail(features = emptyList())
        var calls = 0
        // A dynamic proxy implements the repository. The first detail lookup throws and later ones
        // return detail. Every other method gives an empty list.
        val fake = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RemoteRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getCoinDetectDetail" -> if (calls++ == 0) flow<DetectDetail?> { error("offline") } else flowOf(detail)
                else -> flowOf(emptyList<Any>())
            }
        } as RemoteRepository
        val vm = NoteVM(fake)
        val events = mutableListOf<Any>()
        // observeForever needs no lifecycle owner and records every state in the order it comes.
        vm.detectDetailState.observeForever { events.add(it) }

        vm.selectedCatalogueFlow.tryEmit(Catalogue(originURL = "en/items/a", value = "$1"))
        // With no argument, idle runs only what is due now, which is enough to handle the
        // emission.
        idle()
        vm.selectedCatalogueFlow.tryEmit(Catalogue(originURL = "en/items/b", value = "$2"))
        idle()

        // The first failure comes out as an error state without ending the collection, so the
        // second item still gets its success.
        assertTrue(events[0] is WebPageStateError)
        assertEquals(detail, (events[1] as WebPageStateSuccess).data)
        // An empty detail value is filled from the tapped item.
        assertEquals("$2", detail.value)
    }

    /** An error without a message (an exception without one) can still be hashed, e.g. kept in a set. */
    @Test
    fun errorStatesWithoutAMessage_canBeHashed() {
        // Two errors with null messages are equal and hash alike, so each set keeps one.
        assertEquals(1, hashSetOf(UiStateError(null), UiStateError(null)).size)
        assertEquals(1, hashSetOf(WebPageStateError(null), WebPageStateError(null)).size)
    }
}
