package com.base.app.utility.billing.manager

import android.app.Activity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.AlternativeBillingOnlyAvailabilityListener
import com.android.billingclient.api.AlternativeBillingOnlyInformationDialogListener
import com.android.billingclient.api.AlternativeBillingOnlyReportingDetailsListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingConfigResponseListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ExternalOfferAvailabilityListener
import com.android.billingclient.api.ExternalOfferInformationDialogListener
import com.android.billingclient.api.ExternalOfferReportingDetailsListener
import com.android.billingclient.api.GetBillingConfigParams
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

/**
 * The one result every answering call returns, so the code under test never sees an error code
 * from this fake.
 */
private val OK = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()

/** A connected Play Billing client answering from the lists a test gives it. */
class FakeBillingClient(
    var details: List<ProductDetails> = emptyList(),
    var owned: List<Purchase> = emptyList(),
) : BillingClient() {
    // Every BillingFlowParams passed to launchBillingFlow, in call order. Launching neither adds
    // to owned nor reports a purchase.
    val launched = mutableListOf<BillingFlowParams>()
    // Tokens given to acknowledgePurchase, in call order. The Purchase objects in owned are not
    // changed, so a later query still reports them as they were built.
    val acknowledged = mutableListOf<String>()
    // Volatile so a test thread sees the counts made on whichever thread called
    // queryPurchasesAsync.
    @Volatile
    var purchaseQueries = 0

    // Always ready and connected. This holds even after endConnection.
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    // The listener runs before startConnection returns, so setup completes on the calling thread.
    override fun startConnection(listener: BillingClientStateListener) = listener.onBillingSetupFinished(OK)
    override fun endConnection() {}
    // Every feature reports as supported.
    override fun isFeatureSupported(feature: String) = OK

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        launched += params
        return OK
    }

    // The whole details list comes back whatever products params names, before the call returns.
    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) =
        listener.onProductDetailsResponse(OK, details)

    // Counts queries so a test can see how often purchases are refreshed. All of owned comes back
    // whatever product type params asks for.
    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        purchaseQueries++
        listener.onQueryPurchasesResponse(OK, owned)
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        // Only the token is recorded; owned is left as it is.
        acknowledged += params.purchaseToken
        listener.onAcknowledgePurchaseResponse(OK)
    }

    // The token is echoed back, but owned is unchanged, so a consumed purchase is still listed by
    // later queries.
    override fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) =
        listener.onConsumeResponse(OK, params.purchaseToken)

    // These throw UnsupportedOperationException, so a test fails at once if one is called, instead
    // of waiting on a listener that never fires.
    override fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(skuType: String, listener: PurchaseHistoryResponseListener) = unused()
    override fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) = unused()
    override fun getBillingConfigAsync(params: GetBillingConfigParams, listener: BillingConfigResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(listener: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(listener: ExternalOfferReportingDetailsListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(listener: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(listener: ExternalOfferAvailabilityListener) = unused()
    override fun showAlternativeBillingOnlyInformationDialog(activity: Activity, listener: AlternativeBillingOnlyInformationDialogListener): BillingResult = unused()
    override fun showExternalOfferInformationDialog(activity: Activity, listener: ExternalOfferInformationDialogListener): BillingResult = unused()
    override fun showInAppMessages(activity: Activity, params: InAppMessageParams, listener: InAppMessageResponseListener): BillingResult = unused()

    // Returning Nothing lets one helper stand in for both the Unit and the BillingResult
    // overrides.
    private fun unused(): Nothing = throw UnsupportedOperationException("not used by the app")

    companion object {
        /** A subscription as Play reports it, with one yearly (or [period]) offer. */
        fun subscription(
            id: String,
            price: String = "$9.99",
            micros: Long = 9_990_000,
            period: String = "P1Y",
            freeTrial: Boolean = false,
        ): ProductDetails {
            // The paid phase, repeating without end (recurrenceMode 1, billingCycleCount 0). Price
            // and micros are set separately: "$9.99" is 9_990_000 micros, so a test changing one
            // must change the other.
            val paying = """{"billingPeriod":"$period","formattedPrice":"$price","priceAmountMicros":$micros,
                "priceCurrencyCode":"USD","recurrenceMode":1,"billingCycleCount":0}"""
            // One weekly trial cycle at 0 micros (recurrenceMode 2, finite). The trailing comma
            // lets it sit in front of the paid phase, first in pricingPhases.
            val trial = """{"billingPeriod":"P1W","formattedPrice":"Free","priceAmountMicros":0,
                "priceCurrencyCode":"USD","recurrenceMode":2,"billingCycleCount":1},"""
            // Exactly one base plan with one offer, whose token is token-<id>.
            return productDetails(
                """{"productId":"$id","type":"subs","title":"$id","name":"$id","description":"",
                "subscriptionOfferDetails":[{"basePlanId":"base","offerIdToken":"token-$id","offerTags":[],
                "pricingPhases":[${if (freeTrial) trial else ""}$paying]}]}"""
            )
        }

        // The JSON constructor is not public, so it is opened by reflection.
        // getDeclaredConstructor throws NoSuchMethodException if the library drops it.
        private fun productDetails(json: String): ProductDetails =
            ProductDetails::class.java.getDeclaredConstructor(String::class.java)
                .apply { isAccessible = true }
                .newInstance(json)

        // purchaseState 4 reads as pending and 0 as purchased. The token is tok-<productId>, the
        // value acknowledged will record for it.
        fun purchase(productId: String, acknowledged: Boolean, pending: Boolean = false) = Purchase(
            """{"productId":"$productId","purchaseToken":"tok-$productId","purchaseState":${if (pending) 4 else 0},
            "acknowledged":$acknowledged,"purchaseTime":1}""",
            "",
        )
    }
}
