/*
 * Renders each chat UI state on the activity through the responding label, the message list, the
 * suggestion row and error toasts. Loading and success both redraw the messages, and only success
 * hides the label.
 */
package com.base.app.ui.chat_ai.chat

import android.view.View
import android.widget.Toast
import app.hilt.ChatUiEmpty
import app.hilt.ChatUiError
import app.hilt.ChatUiLoading
import app.hilt.ChatUiState
import app.hilt.ChatUiSuccess
import com.base.common.extension.hide

class BindViewModelsStateObserver(private val activity: ChatAIActivity) : (ChatUiState) -> Unit {
    override fun invoke(uiState: ChatUiState) {
        if (uiState is ChatUiEmpty) {
            activity.binding.tvResponding.visibility = View.VISIBLE
        } else if (uiState is ChatUiLoading) {
            activity.binding.tvResponding.visibility = View.VISIBLE
            activity.displayMessages(uiState.messages)
        } else if (uiState is ChatUiSuccess) {
            activity.binding.tvResponding.hide()
            activity.displayMessages(uiState.messages)
            // Only a non-empty success hides the suggestions and loads a native ad, so an empty
            // list keeps them.
            if (uiState.messages.isNotEmpty()) {
                activity.binding.llSuggestion.hide()
                activity.nativeAdHelper.loadAd(activity, LoadAdCallback(activity))
            }
        } else if (uiState is ChatUiError) {
            // Errors leave the displayed messages as they were.
            activity.binding.tvResponding.hide()
            Toast.makeText(activity, uiState.message, Toast.LENGTH_SHORT).show()
        }
    }
}
