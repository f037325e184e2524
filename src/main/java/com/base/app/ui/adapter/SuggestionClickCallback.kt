/*
 * On tap, passes the stored suggestion text to the adapter's onSuggestionClick; the view is
 * ignored.
 */
package com.base.app.ui.adapter

import android.view.View

class SuggestionClickCallback(
    private val adapter: SuggestionAdapter,
    private val text: String,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onSuggestionClick.invoke(text)
    }
}
