/*
 * Binds a loaded native ad into the activity's ad container inside lifecycleScope, so the binding
 * runs on the main thread and is dropped once the activity is destroyed.
 */
package com.base.app.ui.chat_ai.chat

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch

internal class LoadAdCallback(private val activity: ChatAIActivity) : (NativeAd) -> Unit {

    override fun invoke(ad: NativeAd) {
        activity.lifecycleScope.launch {
            activity.binding.adViewContainer.bindNativeAd(ad)
        }
    }
}
