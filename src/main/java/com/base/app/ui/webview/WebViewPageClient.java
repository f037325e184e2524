/*
 * Reacts to a finished page load by launching the activity's hide step in its lifecycle scope. For
 * URLs containing one fixed site name, it also injects a script that strips that site's page
 * chrome.
 */
package com.base.app.ui.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WebViewPageClient extends WebViewClient {
    public final WebViewActivity activity;

    public WebViewPageClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The launch is scoped to the activity's lifecycle, so it is cancelled together with the
        // activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> activity.hideProgressAfterPageFinished(continuation));
        // Strip the site's header and footer on lastdodo.com pages
        if (url != null && url.length() != 0 && StringsKt.contains(url, "lastdodo.com", false) && view != null) {
            // The script removes the first header and footer elements and every page-header
            // element, zeroes the body margin and padding, and reads offsetHeight to force a
            // reflow; no result callback is passed.
            view.evaluateJavascript("javascript:(function() {\n    // Remove the header by tag name\n    var header = document.getElementsByTagName('header');\n    if (header.length > 0) {\n        header[0].remove(); // Removes the first header element\n    }\n\n    // Remove the footer by tag name\n    var footer = document.getElementsByTagName('footer');\n    if (footer.length > 0) {\n        footer[0].remove(); // Removes the first footer element\n    }\n\n    // Remove elements with class \"page-header\"\n    var pageHeaders = document.getElementsByClassName('page-header');\n    while(pageHeaders.length > 0) {\n        pageHeaders[0].parentNode.removeChild(pageHeaders[0]); // Removes all elements with this class\n    }\n\n    // Adjust the layout to fill the empty space\n    document.body.style.margin = '0'; // Remove margins if needed\n    document.body.style.padding = '0'; // Remove paddings if needed\n    document.body.offsetHeight; // Trigger reflow to adjust layout\n})();",
                    null);
        }
    }
}
