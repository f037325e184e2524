package billing

import iap.PurchaseItem

/** Told by BillingManager when the product a screen launched the billing flow for is purchased. */
interface PurchaseUpdateCallback {
    /**
     * Handed the PurchaseItem of the bought product.
     */
    fun onPurchased(item: PurchaseItem)
}
