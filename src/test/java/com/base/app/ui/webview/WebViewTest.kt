package com.base.app.ui.webview

import android.view.View
import com.base.app.idle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web page screen: loads the URL it is handed, shows progress, and shows a lastdodo page once
 * it has finished.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    @Test
    fun loadsTheUrl_progressShowsThenHides() {
        val url = "https://www.example.org/coins/1"
        val intent = WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = activity.binding.webView
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        assertEquals(url, activity.binding.tvTitle.text.toString())
        // JavaScript is expected to be on for every page loaded here.
        assertTrue(web.settings.javaScriptEnabled)

        val chrome = shadowOf(web).webChromeClient!!
        // At 40 the bar shows that value. At 100 it hides after a delay, hence idle(400).
        chrome.onProgressChanged(web, 40)
        assertEquals(View.VISIBLE, activity.binding.progressLoading.visibility)
        assertEquals(40, activity.binding.progressLoading.progress)
        chrome.onProgressChanged(web, 100)
        idle(400)
        assertEquals(View.GONE, activity.binding.progressLoading.visibility)
    }

    @Test
    fun lastdodoPageStaysHiddenUntilFinished() {
        val url = "https://www.lastdodo.com/en/items/123"
        val intent = WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), url)
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = activity.binding.webView
        // A page from that site starts invisible and shows only after onPageFinished has run.
        assertEquals(View.INVISIBLE, web.visibility)

        shadowOf(web).webViewClient.onPageFinished(web, url)
        idle(400)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.GONE, activity.binding.progressLoading.visibility)
    }
}
