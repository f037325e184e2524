/*
 * Forwards a view tap to the NativeAdAdapter's onItemClick, handing over the coin fixed at
 * construction.
 */
package com.base.app.ui.adapter

import app.ui.list.NativeAdAdapter
import android.view.View
import com.base.data.domain.model.Coin

class CoinClickCallback(
    private val adapter: NativeAdAdapter,
    private val coin: Coin,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(coin)
    }
}
