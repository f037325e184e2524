package com.base.app.ui.adapter

import android.view.View

/**
 * Reports the position captured at bind time, not a live one.
 */
class EbayItemPositionClickCallback(
    private val holder: EbayItemAdapter,
    private val position: Int,
): (View) -> Unit {
    override fun invoke(it: View) {
        holder.onImageClick.invoke(position)
    }
}
