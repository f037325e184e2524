/*
 * Runs after the interstitial step for a tapped catalogue item. URLs containing a specific host
 * open directly in the web view. Any other URL turns on the loading overlay and emits the item
 * into the view model.
 */
package com.base.app.ui.catalogue.stamp

import com.base.app.ui.webview.WebViewActivity
import com.base.data.domain.model.Catalogue

internal class OnCatalogueClickAction(private val fragment: StampFragment, private val catalogue: Catalogue) :
    () -> Unit {
    override fun invoke() {
        if (catalogue.originURL.contains("www.catawiki.com")) {
            fragment.startActivity(WebViewActivity.newIntent(fragment.requireActivity(), catalogue.originURL))
        } else {
            fragment.showLoadingInActivity(true)
            fragment.viewModel.catalogueSelections.tryEmit(catalogue)
        }
    }
}
