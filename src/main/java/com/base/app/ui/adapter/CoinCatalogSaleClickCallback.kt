/*
 * Forwards a tap on any view to the adapter's onItemClick with the sale captured at construction.
 */
package com.base.app.ui.adapter

import android.view.View
import com.base.data.domain.model.CoinCatalogSale

class CoinCatalogSaleClickCallback(
    private val adapter: CoinCatalogSaleAdapter,
    private val sale: CoinCatalogSale,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(sale)
    }
}
