/*
 * Click callback that passes its bound language to the adapter's onItemClick, ignoring the clicked
 * view.
 */
package com.base.app.ui.language

import android.view.View

class LanguageViewHolderBindClick(
    private val adapter: LanguageAdapter, private val language: Language
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick(language)
    }
}
