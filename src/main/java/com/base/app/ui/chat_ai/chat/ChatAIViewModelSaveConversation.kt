package com.base.app.ui.chat_ai.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Suspends while the repository writes; saveConversation wraps this for callers without a
 * coroutine.
 */
internal suspend fun ChatAIViewModel.storeConversation() {
    // Fewer than two messages, such as only the opening exchange, is not worth saving.
    if (ChatAIViewModel.buildConversation(this).messages.size < 2) return
    localRepository.addConversation(ChatAIViewModel.buildConversation(this))
}

/** Saves the shown messages as a new conversation, in the view model's scope. */
fun ChatAIViewModel.saveConversation() = viewModelScope.launch { storeConversation() }
