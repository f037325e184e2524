package billing

import android.content.Context
import com.android.billingclient.api.ProductDetails
import com.coinidentifier.coinsnap.coinvalue.ai.R

/** The first paying phase of the offer (else its first phase), so a trial shows its later price. */
fun ProductDetails.SubscriptionOfferDetails.phaseOf(): ProductDetails.PricingPhase? {
    val phases = pricingPhases.pricingPhaseList
    // A free trial has priceAmountMicros 0 and is skipped; an offer of only free phases falls back
    // to its first phase, and an empty list gives null.
    return phases.firstOrNull { it.priceAmountMicros > 0L } ?: phases.firstOrNull()
}

/** The word for the phase's billing period (ISO 8601: P1W, P1M, P1Y); empty for others. */
fun ProductDetails.PricingPhase?.periodText(context: Context): String = when (this?.billingPeriod) {
    "P1W" -> context.getString(R.string.week)
    "P1M" -> context.getString(R.string.month)
    "P1Y" -> context.getString(R.string.year)
    else -> ""
}
