package com.base.app.ui.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import ads.AdPlaceholderItem
import app.ui.list.NativeAdAdapter
import com.base.app.ui.coin_detail.numista.CoinDetailActivity
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandinServer

/**
 * Coin search against the local stand-in server: a submitted query reaches the backend, the
 * result opens the coin's detail, and an empty or failed search leaves the last results shown.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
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
        runCatching { server.stop() }
        listOf("standin.url", "standin.aes.iv", "standin.aes.secret").forEach { System.clearProperty(it) }
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            idle(50)
            Thread.sleep(10)
        }
    }

    private fun search(activity: SearchActivity, text: String) {
        activity.binding.edtSearch.setText(text)
        activity.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun titles(activity: SearchActivity) =
        (activity.binding.rvCoins.adapter as NativeAdAdapter).currentList.map { (it as AdPlaceholderItem).coin.title }

    @Test
    fun submittedQueryShowsMatchingCoins_andATapOpensTheCoin() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle(500)
        search(activity, " germany ")
        waitUntil("results") { titles(activity).isNotEmpty() }
        assertEquals(listOf("1 Euro 2002", "2 Mark 1951"), titles(activity))

        idle()
        activity.binding.rvCoins.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle(500)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CoinDetailActivity::class.java.name, started.component!!.className)
        val coin = (activity.binding.rvCoins.adapter as NativeAdAdapter).currentList[1] as AdPlaceholderItem
        assertEquals(coin.coin.id, started.getStringExtra("coin_id"))
    }

    @Test
    fun emptyOrFailedSearchKeepsTheLastResults() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle(500)
        search(activity, "japan")
        waitUntil("results") { titles(activity).isNotEmpty() }
        assertEquals(listOf("100 Yen 1967"), titles(activity))

        search(activity, "atlantis")
        Thread.sleep(500)
        idle(500)
        assertEquals(listOf("100 Yen 1967"), titles(activity))

        runCatching { server.stop() }
        search(activity, "canada")
        Thread.sleep(500)
        idle(500)
        assertEquals(listOf("100 Yen 1967"), titles(activity))
        assertTrue(!activity.isFinishing)
    }
}
