package com.base.app.ui.purchase

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.base.app.MainApplication
import com.base.app.utility.billing.manager.BillingPref
import com.base.app.utility.billing.manager.FakeBillingClient
import com.coinidentifier.coinsnap.coinvalue.ai.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    @After
    fun tearDown() {
        BillingPref.isPremium = false
    }

    @Test
    fun paywallListsTheReportedProductsAndBuysTheChosenOne() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        val ctx = app
        val client = FakeBillingClient(
            details = listOf(
                FakeBillingClient.subscription(ctx.getString(R.string.iap_subs_weekly), "$2.99", 2_990_000, "P1W"),
                FakeBillingClient.subscription(ctx.getString(R.string.iap_subs_monthly), "$6.99", 6_990_000, "P1M"),
                FakeBillingClient.subscription(ctx.getString(R.string.iap_subs_yearly), "$29.99", 29_990_000, "P1Y"),
            )
        )
        val billing = app.billingManager
        billing.mBillingClient = client
        billing.onBillingSetupFinished(
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
        )
        val end = System.currentTimeMillis() + 5_000
        while (billing.purchasesStateFlow.value.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)

        val intent = Intent(ctx, PurchaseActivity::class.java).putExtra("OPEN_TYPE", "test_unlock")
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The paywall keeps the weekly, monthly and one-time rows: here weekly and monthly.
        val list = activity.binding.rvProduct
        assertEquals(2, list.adapter!!.itemCount)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val firstRow = list.getChildAt(0)
        assertEquals("\$6.99/month", firstRow.findViewById<TextView>(R.id.tvPrice).text.toString())

        activity.binding.btnSubscribe.performClick()
        assertEquals(1, client.launched.size)
    }
}
