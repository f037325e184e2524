/*
 * Removes a stored conversation by handing it to the local repository.
 */
package com.base.app.ui.chat_ai.chat

import com.base.data.domain.model.Conversation

internal suspend fun ChatAIViewModel.deleteConversation(conversation: Conversation) {
    localRepository.deleteConversation(conversation)
}
