package com.base.app.ui.webview

import android.view.LayoutInflater
import android.view.View
import app.hilt.HiltActivityBase
import app.ui.binding.ActivityWebviewBinding
import com.base.common.extension.hide
import com.base.common.extension.setSafeClickListener
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.delay
import webclient.ProgressWebChromeClient

/**
 * WebViewActivity là activity hiển thị web page có url truyền qua extra "key_url"
 */
class WebViewActivity : HiltActivityBase<ActivityWebviewBinding>(28) {
    companion object {
        const val DEFAULT_STATE = 0

        fun newIntent(context: Context, url: String) = Intent(context, WebViewActivity::class.java).putExtra("key_url", url)
    }

    override fun initViews() {
        val listener = WebChromeClientListener(this)
        binding.webView.apply {
            settings.javaScriptEnabled = true
            webChromeClient = ProgressWebChromeClient(listener)
            webViewClient = WebViewPageClient(this@WebViewActivity)
        }

        val url = intent.getStringExtra("key_url")
        if (url != null) {
            // với lastdodo.com, ẩn webview cho tới khi trang load xong
            if (url.contains("lastdodo.com")) {
                // The page stays hidden while it loads, and hideProgressAfterPageFinished makes it
                // visible again.
                binding.webView.visibility = View.INVISIBLE
            }
            binding.webView.loadUrl(url)
            // The title shows the raw URL. If the "key_url" extra is missing, nothing is loaded
            // and the title is left as it is.
            binding.tvTitle.text = url
        }
        binding.btnBack.setSafeClickListener {
            finish()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityWebviewBinding =
        ActivityWebviewBinding.inflate(inflater)

    override fun onStop() {
        // Clearing the chrome client on stop means progress callbacks no longer reach the
        // listener, which holds this activity.
        binding.webView.webChromeClient = null
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // The chrome client cleared in onStop is set again, so progress reaches the loader.
        binding.webView.webChromeClient = ProgressWebChromeClient(WebChromeClientListener(this))
    }

    /**
     * Sau 300ms delay hide progress rồi hiện webview.
     */
    suspend fun hideProgressAfterPageFinished() {
        // The 300 ms pause runs before the progress is hidden and the page is shown. Both calls
        // suspend, so they must run from a coroutine.
        delay(300)
        binding.progressLoading.hide()
        binding.webView.visibility = View.VISIBLE
    }

    /**
     * Sau 300ms delay hide progress.
     */
    suspend fun hideProgressAfterProgressChanged() {
        delay(300)
        binding.progressLoading.hide()
    }
}
