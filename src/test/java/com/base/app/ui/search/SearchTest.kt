package com.base.app.ui.search

import android.view.inputmethod.EditorInfo
import ads.AdPlaceholderItem
import app.ui.list.NativeAdAdapter
import com.base.app.idle
import com.base.app.ui.coin_detail.numista.CoinDetailActivity
import com.base.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandinServerRule

/**
 * Coin search against the local stand-in server: a submitted query reaches the backend, the
 * result opens the coin's detail, and an empty or failed search leaves the last results shown.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Each test gets the rule's local server; the second test stops it to make a request fail.
     */
    @get:Rule
    val server = StandinServerRule()

    private fun search(activity: SearchActivity, text: String) {
        activity.binding.edtSearch.setText(text)
        // The search runs from the keyboard's search action, as when the user presses it.
        activity.binding.edtSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun titles(activity: SearchActivity) =
        (activity.binding.rvCoins.adapter as NativeAdAdapter).currentList.map { (it as AdPlaceholderItem).coin.title }

    @Test
    fun submittedQueryShowsMatchingCoins_andATapOpensTheCoin() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        idle(500)
        // The spaces around the query still yield the germany results.
        search(activity, " germany ")
        waitUntil("results") { titles(activity).isNotEmpty() }
        assertEquals(listOf("1 Euro 2002", "2 Mark 1951"), titles(activity))

        idle()
        // Position 1 is the second coin, "2 Mark 1951".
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
        // No result arrives to wait on, so real time passes for the request before the main looper
        // is drained.
        Thread.sleep(500)
        idle(500)
        assertEquals(listOf("100 Yen 1967"), titles(activity))

        // Stopping the server makes the next search fail; runCatching keeps an error from stop()
        // from ending the test.
        runCatching { server.stop() }
        search(activity, "canada")
        Thread.sleep(500)
        idle(500)
        assertEquals(listOf("100 Yen 1967"), titles(activity))
        assertTrue(!activity.isFinishing)
    }
}
