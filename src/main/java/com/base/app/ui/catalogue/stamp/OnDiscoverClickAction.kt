/*
 * Runs after the interstitial step for a tapped Discover card and opens its content in the in-app
 * web view activity.
 */
package com.base.app.ui.catalogue.stamp

import com.base.app.ui.webview.WebViewActivity
import com.base.data.domain.model.Discover

internal class OnDiscoverClickAction(private val fragment: StampFragment, private val discover: Discover) :
    () -> Unit {
    override fun invoke() {
        fragment.startActivity(WebViewActivity.newIntent(fragment.requireActivity(), discover.content ?: ""))
    }
}
