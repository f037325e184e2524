/*
 * Calls CatalogueAdapter's onItemClick with the catalogue entry captured at construction each time
 * the view is tapped.
 */
package com.base.app.ui.adapter

import app.ui.list.CatalogueAdapter
import android.view.View
import com.base.data.domain.model.Catalogue

class StampCatalogueClickCallback(
    private val adapter: CatalogueAdapter,
    private val catalogue: Catalogue
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(catalogue)
    }
}
