package com.base.app.ui.chat_ai.chat

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import app.hilt.keptMessages
import com.base.data.domain.model.Conversation

/**
 * Appends to the stored conversation the current messages it does not already hold, then saves the
 * result unless it has no messages at all.
 */
internal suspend fun ChatAIViewModel.storeConversationUpdate(conversation: Conversation) {
    val currentMessages = mutableMessages.value.keptMessages()
    // Messages already in the conversation, matched by text and participant, are dropped to avoid
    // duplicates; identical repeated messages are also dropped.
    val messages = currentMessages.filter { chatMessage ->
        !conversation.messages.any {
            it.message == chatMessage.message && it.participant == chatMessage.participant
        }
    }
    // New messages follow the stored ones.
    val updatedConversation =
        conversation.copy(messages = conversation.messages + messages)
    // An empty result is never written.
    if (updatedConversation.messages.isNotEmpty()) {
        localRepository.updateConversation(updatedConversation)
    }
}

/** Writes the new messages into the stored [conversation], in the view model's scope. */
fun ChatAIViewModel.updateConversation(conversation: Conversation) =
    viewModelScope.launch { storeConversationUpdate(conversation) }
