package com.base.app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the row's position at the time of the tap, not the one it was bound at.
 */
class EbayItemPositionClickCallback(
    private val adapter: EbayItemAdapter,
    private val row: RecyclerView.ViewHolder,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onImageClick.invoke(row.bindingAdapterPosition)
    }
}
