package com.base.app.utility.billing.model

/** Play Billing product kinds the catalogue holds. */
enum class IAPProductType {
    /**
     * A one-time product.
     */
    InApp,
    /**
     * A recurring product.
     */
    Subscription,
}
