/*
 * On tap, passes the stored EbayItem to the adapter's onItemClick, ignoring which view was tapped.
 */
package com.base.app.ui.adapter

import android.view.View
import app.ui.state.EbayItem

class EbayItemClickCallback(
    private val adapter: EbayItemAdapter,
    private val item: EbayItem,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(item)
    }
}
