/*
 * Hands the captured currency to the adapter's onItemClick on each tap, ignoring the tapped view.
 */
package com.base.app.ui.adapter

import android.view.View
import app.ui.state.Currency

class CurrencyClickCallback(
    private val adapter: CurrencyListAdapter,
    private val currency: Currency,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(currency)
    }
}
