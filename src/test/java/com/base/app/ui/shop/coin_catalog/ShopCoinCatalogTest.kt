package com.base.app.ui.shop.coin_catalog

import android.content.Intent
import com.base.app.idle
import com.base.app.ui.purchase.PurchaseActivity
import com.base.app.ui.webview.WebViewActivity
import com.base.app.utility.billing.manager.BillingPref
import com.base.data.domain.model.CoinCatalogSale
import com.coinidentifier.coinsnap.coinvalue.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The coins-for-sale list: the rows it is handed, and a tap that opens the shop page for buyers
 * and the purchase screen for everyone else.
 */
@RunWith(RobolectricTestRunner::class)
class ShopCoinCatalogTest {

    @After
    fun tearDown() {
        // Premium is a stored static flag, so it is set back to free for the next test.
        BillingPref.isPremium = false
    }

    /**
     * Each row has its own URL, so the buyer test can tell which row opened.
     */
    private val sales = arrayListOf(
        CoinCatalogSale("1 Euro 2002", "", "Berlin", "2.50 EUR", "https://shop.example/1"),
        CoinCatalogSale("2 Euro 2004", "", "Paris", "5.00 EUR", "https://shop.example/2"),
    )

    private fun open(): ShopCoinCatalogActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ShopCoinCatalogActivity::class.java)
            .putParcelableArrayListExtra("coin_catalog_sale", sales)
        val activity = Robolectric.buildActivity(ShopCoinCatalogActivity::class.java, intent).setup().get()
        // The wait lets the list bind its rows; the !! lookups in tapRow need a laid-out row.
        idle(500)
        return activity
    }

    private fun tapRow(activity: ShopCoinCatalogActivity, position: Int): Intent {
        val row = activity.binding.rvCoinCatalogSale.findViewHolderForAdapterPosition(position)!!.itemView
        row.performClick()
        idle(500)
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun showsTheRows_andATapAsksForThePurchase() {
        val activity = open()
        val list = activity.binding.rvCoinCatalogSale
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("2 Euro 2004", row.requireViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        assertEquals("Paris", row.requireViewById<android.widget.TextView>(R.id.tv_location).text.toString())

        val started = tapRow(activity, 1)
        assertEquals(PurchaseActivity::class.java.name, started.component!!.className)
        // A free user reaches the purchase screen with open type "unlock_shop_coin_catalog".
        assertEquals("unlock_shop_coin_catalog", started.getStringExtra("OPEN_TYPE"))
    }

    @Test
    fun buyerOpensTheShopPage() {
        BillingPref.isPremium = true
        val activity = open()
        val started = tapRow(activity, 0)
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        // A buyer gets the tapped row's own URL under "key_url": row 0 gives shop.example/1.
        assertEquals("https://shop.example/1", started.getStringExtra("key_url"))
    }
}
