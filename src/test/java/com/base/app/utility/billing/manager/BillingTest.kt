package com.base.app.utility.billing.manager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import android.app.Activity
import billing.PurchaseUpdateCallback
import com.base.app.utility.billing.model.IAPProductType
import iap.PurchaseItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    /**
     * The fake client replaces the Play client on a fresh manager for every test.
     */
    private val manager = BillingManager()
    private val client = FakeBillingClient()

    @Before
    fun setUp() {
        // Premium is a stored static flag, reset here so no earlier test leaves it set.
        BillingPref.isPremium = false
        manager.mBillingClient = client
    }

    @After
    fun tearDown() {
        BillingPref.isPremium = false
    }

    private fun waitFor(condition: () -> Boolean) {
        // The condition is polled every 20 ms for up to 5 s. On timeout it returns quietly, and
        // the assertions after it report the failure.
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun savedPurchaseIsWhatEveryPremiumCheckReads() = runBlocking {
        // Both the saved-purchase check and purchasedFlow follow BillingPref.isPremium.
        assertFalse(manager.hasSavedPurchase())
        assertFalse(manager.purchasedFlow.first())
        BillingPref.isPremium = true
        assertTrue(manager.hasSavedPurchase())
        assertTrue(manager.purchasedFlow.first())
    }

    @Test
    fun productDetailsArePairedByProductIdNotByPosition() = runBlocking {
        // Play answers out of order and without the yearly product.
        client.details = listOf(FakeBillingClient.subscription("monthly", "$4.99"))
        val items = manager.queryProductDetails(
            listOf(
                PurchaseItem(IAPProductType.Subscription, "yearly"),
                PurchaseItem(IAPProductType.Subscription, "monthly"),
            )
        )
        // Two products were asked for and only monthly came back, so the result holds monthly
        // alone, with its own details.
        assertEquals(listOf("monthly"), items.map { it.id })
        assertEquals("monthly", items[0].productDetails!!.productId)
    }

    @Test
    fun buyingTheChosenProductLaunchesTheFlowAndSavesTheAcknowledgedPurchase() {
        client.details = listOf(FakeBillingClient.subscription("yearly"))
        val item = runBlocking {
            manager.queryProductDetails(listOf(PurchaseItem(IAPProductType.Subscription, "yearly")))
        }.single()
        var purchased: PurchaseItem? = null
        manager.purchaseUpdateCallback = object : PurchaseUpdateCallback {
            override fun onPurchased(item: PurchaseItem) {
                purchased = item
            }
        }
        manager.launchBillingFlow(Robolectric.buildActivity(Activity::class.java).setup().get(), item)
        assertEquals(1, client.launched.size)

        // Play reports the new purchase, not yet acknowledged.
        client.owned = listOf(FakeBillingClient.purchase("yearly", acknowledged = false))
        // Acknowledging and the callback happen off the test thread, hence the wait.
        manager.onPurchasesUpdated(ok(), client.owned.toMutableList())
        waitFor { purchased != null }
        // The fake's token is "tok-" followed by the product id.
        assertEquals(listOf("tok-yearly"), client.acknowledged)
        assertTrue(BillingPref.isPremium)
        assertEquals("yearly", purchased?.id)
    }

    @Test
    fun aPendingPurchaseDoesNotClearAnOwnedSubscription() {
        BillingPref.isPremium = true
        client.owned = listOf(
            FakeBillingClient.purchase("yearly", acknowledged = true),
            FakeBillingClient.purchase("onetime", acknowledged = false, pending = true),
        )
        // Only the pending purchase is reported, yet premium must stay set because the owned set
        // still holds the acknowledged yearly.
        manager.onPurchasesUpdated(ok(), mutableListOf(client.owned[1]))
        // The whole owned set is queried (in-app, then subscriptions) on the billing scope.
        waitFor { client.purchaseQueries >= 2 }
        // Nothing signals the end of the refresh, so a fixed wait lets it apply before the checks.
        Thread.sleep(300)
        assertTrue(BillingPref.isPremium)
        // A pending purchase is never acknowledged.
        assertTrue(client.acknowledged.isEmpty())
    }

    private fun ok() = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
}
