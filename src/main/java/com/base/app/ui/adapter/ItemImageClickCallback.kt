/*
 * Passes the position fixed at construction, not a recomputed one, to the adapter's onItemClick.
 */
package com.base.app.ui.adapter

import android.view.View

class ItemImageClickCallback(
    private val adapter: CoinItemAdapter,
    private val position: Int,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(position)
    }
}
