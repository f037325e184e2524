/*
 * Back-press callback body that ignores the callback and calls the activity's handleBackPressed.
 */
package com.base.app.ui.chat_ai.chat

import androidx.activity.OnBackPressedCallback

class BackPressedHandler(private val activity: ChatAIActivity) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.handleBackPressed()
    }
}
