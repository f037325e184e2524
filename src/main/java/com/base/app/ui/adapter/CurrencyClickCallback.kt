package com.base.app.ui.adapter

import android.view.View
import app.ui.state.Currency

/**
 * Binds a currency to its row; the view is ignored.
 */
class CurrencyClickCallback(
    private val holder: CurrencyListAdapter,
    private val currency: Currency,
): (View) -> Unit {
    override fun invoke(it: View) {
        holder.onItemClick.invoke(currency)
    }
}
