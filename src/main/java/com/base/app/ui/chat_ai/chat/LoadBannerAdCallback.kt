/*
 * Shows the ad container only when the flag is false and the a1_show_ad_chat_ai remote switch is
 * on, and hides it in every other case.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View
import com.base.common.extension.hide

internal class LoadBannerAdCallback(private val activity: ChatAIActivity) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        if (!value && activity.remoteConfig.getBoolean("a1_show_ad_chat_ai")) {
            activity.binding.adViewContainer.visibility = View.VISIBLE
        } else {
            activity.binding.adViewContainer.hide()
        }

        // The adapter receives the same flag whatever the container's visibility.
        activity.messageAdapter.enabled = value
    }
}
