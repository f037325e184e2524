package com.base.app.ui.purchase

import android.content.Intent
import android.graphics.Paint
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.base.app.MainApplication
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.utility.billing.manager.FakeBillingClient
import com.base.app.utility.billing.manager.FakeBillingClient.Companion.subscription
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
import java.time.Duration

/**
 * Paywall screens fed products by a fake Play client: the listed rows, buying, the sale-off price
 * and the free trial.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private val app = RuntimeEnvironment.getApplication() as MainApplication

    @After
    fun tearDown() {
        BillingPref.isPremium = false
    }

    /** Play reports [details] for the app's product list, as after a successful connection. */
    private fun playReports(vararg details: ProductDetails): FakeBillingClient {
        val client = FakeBillingClient(details.toList())
        val billing = app.billingManager
        // The fake client replaces the manager's, and setup is reported as finished with OK, as if
        // Play had connected.
        billing.mBillingClient = client
        billing.onBillingSetupFinished(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        )
        // Waits up to 5 s of real time for the purchase state to hold one entry per product. It
        // returns anyway at the deadline, and the later checks then fail.
        val end = System.currentTimeMillis() + 5_000
        while (billing.purchasesStateFlow.value.size < details.size && System.currentTimeMillis() < end) Thread.sleep(20)
        return client
    }

    private fun id(res: Int) = app.getString(res)

    /**
     * Advances one second of main-looper time and runs what falls due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun paywallListsTheReportedProductsAndBuysTheChosenOne() {
        // Prices are in micros, a million per unit: 2_990_000 is $2.99. Periods are ISO 8601: P1W
        // is one week.
        val client = playReports(
            subscription(id(R.string.iap_subs_weekly), "$2.99", 2_990_000, "P1W"),
            subscription(id(R.string.iap_subs_monthly), "$6.99", 6_990_000, "P1M"),
            subscription(id(R.string.iap_subs_yearly), "$29.99", 29_990_000, "P1Y"),
        )
        val intent = Intent(app, PurchaseActivity::class.java).putExtra("OPEN_TYPE", "test_unlock")
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        idle()

        // The paywall keeps the weekly, monthly and one-time rows: here monthly and weekly.
        val list = activity.binding.rvProduct
        // The yearly product was reported but gets no row, leaving two.
        assertEquals(2, list.adapter!!.itemCount)
        // Measured and laid out by hand, so the list has child views to read.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        // Monthly is the first row, shown as its price plus "/month". The backslash keeps "$6" out
        // of string templating.
        assertEquals("\$6.99/month", list.getChildAt(0).findViewById<TextView>(R.id.tvPrice)!!.text.toString())

        activity.binding.btnSubscribe.performClick()
        // One billing flow was launched. Premium stays off, since no purchase was reported back.
        assertEquals(1, client.launched.size)
        assertFalse(BillingPref.isPremium)
    }

    @Test
    fun saleOffShowsTheOfferAgainstTheStruckYearlyPrice() {
        // Both the yearly and the yearly sale-off products must be reported for the offer to show.
        playReports(
            subscription(id(R.string.iap_subs_yearly), "$29.99", 29_990_000),
            subscription(id(R.string.iap_subs_yearly_saleoff), "$14.99", 14_990_000),
        )
        val activity = Robolectric.buildActivity(PurchaseSaleOffActivity::class.java).setup().get()
        idle()
        assertEquals(app.getString(R.string.year_sale_off, "$14.99"), activity.binding.tvPrice.text.toString())
        assertEquals(app.getString(R.string.year_old_price, "$29.99"), activity.binding.tvOldPrice.text.toString())
        // The old price is drawn struck through.
        assertTrue(activity.binding.tvOldPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
    }

    @Test
    fun freeTrialShowsThePriceAfterTheTrial() {
        playReports(subscription(id(R.string.iap_subs_yearly), "$29.99", 29_990_000, freeTrial = true))
        val activity = Robolectric.buildActivity(PurchaseFreeTrialActivity::class.java).setup().get()
        idle()
        assertFalse(activity.isFinishing)
        assertEquals(
            app.getString(R.string.try_free_trial_price, "$29.99", app.getString(R.string.year)),
            activity.binding.tvFreeTrialPrice.text.toString(),
        )
    }

    @Test
    fun freeTrialClosesWhenNoProductHasATrial() {
        playReports(subscription(id(R.string.iap_subs_yearly), "$29.99", 29_990_000))
        val activity = Robolectric.buildActivity(PurchaseFreeTrialActivity::class.java).setup().get()
        idle()
        // With no trial on offer, the screen closes itself.
        assertTrue(activity.isFinishing)
    }

    /** Loading shown again within 300 ms of being hidden can still be hidden. */
    @Test
    fun loadingShownAgainRightAfterHidingIsHiddenLater() {
        val intent = Intent(app, PurchaseActivity::class.java).putExtra("OPEN_TYPE", "test_unlock")
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        idle()
        // Hidden, then shown again at once, then hidden: the last hide must still remove the
        // dialog.
        activity.showLoading(false)
        activity.showLoading(true)
        idle()
        activity.showLoading(false)
        idle()
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("LoadingDialog"))
    }
}
