package com.base.app.ui.chat_ai.chat

import app.hilt.ChatUiError
import app.hilt.ChatUiSuccess
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.ChatParticipant

internal suspend fun ChatAIViewModel.sendMessage2(
    msg: String,
    messages: MutableList<ChatMessage>
) {
    try {
        val response = generativeModel.a(msg)
        (response.c.value as String?)?.let {
            // Mutates the caller's list in place, so the caller sees the AI reply appended too.
            messages.add(
                ChatMessage(
                    message = it.trim(),
                    participant = ChatParticipant.AI
                )
            )
            mutableMessages.value = ChatUiSuccess(messages)
        }
    } catch (e: Exception) {
        mutableMessages.value = ChatUiError(e.localizedMessage ?: "Unknown error")
    }
}
