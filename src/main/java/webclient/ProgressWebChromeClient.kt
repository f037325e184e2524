package webclient

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.base.app.ui.webview.WebChromeClientListener

/**
 * Passes the page's load progress on to the web view screen's listener.
 */
class ProgressWebChromeClient(private val listener: WebChromeClientListener) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // The listener gets every value from 0 to 100 that the web view reports, after the base
        // class has handled it.
        listener.onProgressChanged(newProgress)
    }
}
