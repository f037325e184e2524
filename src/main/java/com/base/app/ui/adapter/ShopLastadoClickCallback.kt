/*
 * Sends the captured ShopLastado to CoinItemListAdapter's onItemClick whenever the view is tapped.
 */
package com.base.app.ui.adapter

import android.view.View
import com.base.data.domain.model.ShopLastado

class ShopLastadoClickCallback(
    private val adapter: CoinItemListAdapter,
    private val shopItem: ShopLastado,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(shopItem)
    }
}
