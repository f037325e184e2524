/*
 * Sends the captured Discover item to the CoinListAdapter's onItemClick whenever the view is
 * tapped.
 */
package com.base.app.ui.adapter

import android.view.View
import com.base.data.domain.model.Discover

class DiscoverClickCallback(
    private val adapter: CoinListAdapter,
    private val discover: Discover,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(discover)
    }
}
