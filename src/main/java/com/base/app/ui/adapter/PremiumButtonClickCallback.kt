package com.base.app.ui.adapter

import app.ui.list.ChatAdapter
import android.view.View

/**
 * Carries no item; the click only fires onPremiumClick.
 */
class PremiumButtonClickCallback(
    private val holder: ChatAdapter,
): (View) -> Unit {
    override fun invoke(it: View) {
        holder.onItemLongClick.invoke()
    }
}
