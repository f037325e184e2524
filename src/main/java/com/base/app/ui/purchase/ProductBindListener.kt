/*
 * Turns a row click into a call to the adapter's listener with the bound product and position.
 */
package com.base.app.ui.purchase

import android.view.View
import iap.PurchaseItem

class ProductBindListener (
    private val adapter: IAPProductAdapter,
    private val product: PurchaseItem,
    private val position: Int) : Function1<View, Unit> {
    override fun invoke(v: View) {
        adapter.listener.invoke(product, position)
    }
}
