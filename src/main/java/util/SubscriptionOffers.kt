package util

import com.android.billingclient.api.ProductDetails

/** The subscription offer a purchase presents: the first one Play reports. */
fun ProductDetails.preferredSubscriptionOffer(): ProductDetails.SubscriptionOfferDetails? =
    subscriptionOfferDetails?.firstOrNull()
