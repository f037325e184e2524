package com.base.app.ui.language

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same language when their codes match; a change of the selection alone is sent as
 * the payload true, which LanguageAdapter binds without rebinding the whole row.
 */
object LanguageDiff {
    @JvmField
    val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Language>() {
        override fun areItemsTheSame(oldItem: Language, newItem: Language) = oldItem.code == newItem.code

        override fun areContentsTheSame(oldItem: Language, newItem: Language) = oldItem == newItem

        // The payload is true only when everything except isSelected is equal; any other
        // difference returns null, so the whole row is rebound.
        override fun getChangePayload(oldItem: Language, newItem: Language): Any? =
            if (oldItem.copy(isSelected = newItem.isSelected) == newItem) true else null
    }
}
