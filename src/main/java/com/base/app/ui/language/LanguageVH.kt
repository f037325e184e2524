package com.base.app.ui.language

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding

/**
 * Holds one language row; the card is the row's view and shows the selection as its checked state.
 */
class LanguageVH(@JvmField val adapter: LanguageAdapter, @JvmField val binding: CardTextBinding) :
    RecyclerView.ViewHolder(binding.getCard()) {

    /**
     * Changes only the checked state, which is all a selection-only payload needs.
     */
    fun bindSelected(selected: Boolean) {
        binding.getCard().isChecked = selected
    }
}
