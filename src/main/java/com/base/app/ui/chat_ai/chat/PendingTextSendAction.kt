package com.base.app.ui.chat_ai.chat

import android.view.View

class PendingTextSendAction(val activity: ChatAIActivity) : (View) -> Unit {
    /**
     * Clears the suggestionShown flag before sending the stored pending text.
     */
    override fun invoke(view: View) {
        activity.viewModel.mutableSuggestionShown.value = false
        activity.sendMessage(activity.viewModel.currentPrompt, false)
    }
}
