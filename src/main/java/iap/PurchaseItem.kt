package iap

import com.android.billingclient.api.ProductDetails
import com.base.app.utility.billing.model.IAPProductType
import util.preferredSubscriptionOffer

/**
 * A product of the app's catalogue: its Play product id and type, and the details Play Billing
 * reported for it (null until queried).
 */
data class PurchaseItem(
    @JvmField val type: IAPProductType,
    @JvmField val id: String,
    @JvmField val isConsumable: Boolean = false,
    @JvmField val productDetails: ProductDetails? = null,
) {
    /** The entry tag the paywall was opened with; sent as the tracking action case. */
    @JvmField
    var openType: String = ""

    /**
     * productId is fixed in the body from id. copy() builds a new instance, so it follows a
     * changed id.
     */
    @JvmField
    val productId: String = id

    /**
     * isSubscription is computed once from type. Only IAPProductType.Subscription counts, and any
     * other type gives false.
     */
    @JvmField
    val isSubscription: Boolean = type == IAPProductType.Subscription

    /** The subscription offer a purchase of this product presents. */
    val offerDetails: ProductDetails.SubscriptionOfferDetails?
        get() = productDetails?.preferredSubscriptionOffer()

    /** The subscription offer holding a free pricing phase, if any. */
    val trialOffer: ProductDetails.SubscriptionOfferDetails?
        get() = productDetails?.subscriptionOfferDetails?.firstOrNull { offer ->
            offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
        }
}
