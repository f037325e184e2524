/*
 * Drives the page-loading bar from progress values. Below 100 the bar is made visible; at 100 a
 * coroutine in the activity's lifecycle scope runs the activity's hide step. In both cases the
 * bar's progress is then set to the value.
 */
package com.base.app.ui.webview;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class WebChromeClientListener {
    public final WebViewActivity activity;

    public WebChromeClientListener(WebViewActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(int progress) {
        if (progress < 100) {
            View progressLoading = activity.getBinding().progressLoading;
            Intrinsics.checkNotNullExpressionValue(progressLoading, "progressLoading");
            progressLoading.setVisibility(View.VISIBLE);
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> activity.hideProgressAfterProgressChanged(continuation));
        }
        // Set for every value, 100 included.
        activity.getBinding().progressLoading.setProgress(progress);
    }
}
