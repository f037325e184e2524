/*
 * On each tap, calls ChatAdapter's onItemLongClick with no arguments; nothing about the item is
 * passed.
 */
package com.base.app.ui.adapter

import app.ui.list.ChatAdapter
import android.view.View

class PremiumButtonClickCallback(
    private val adapter: ChatAdapter,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemLongClick.invoke()
    }
}
