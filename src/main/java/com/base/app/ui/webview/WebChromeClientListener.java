package com.base.app.ui.webview;

import ad.Checks;

import android.view.View;

import app.ui.binding.ActivityWebviewBinding;

import extensions.CommonExtensions;

public final class WebChromeClientListener {
    public final WebViewActivity activity;

    public WebChromeClientListener(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Below 100 the loader is shown. At 100 the finishing work is launched on the activity's
     * lifecycle scope.
     */
    public final void onProgressChanged(int progress) {
        if (progress < 100) {
            View progressLoading = ((ActivityWebviewBinding) activity.getBinding()).progressLoading;
            Checks.checkNotNullExpressionValue("progressLoading", progressLoading);
            progressLoading.setVisibility(0);
        } else {
            // The bar's progress value is still set after either branch.
            io.ktor.http.b_2.l(CommonExtensions.getLifecycleScope(activity), null, null,
                    new WebViewActivity$setupWebView$webChromeClientListener$1$onProgressChanged$1(activity, null), 3);
        }
        ((ActivityWebviewBinding) activity.getBinding()).progressLoading.setProgress(progress);
    }
}
