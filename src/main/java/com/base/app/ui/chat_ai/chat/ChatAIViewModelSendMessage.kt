/*
 * Handles a plain-text turn. sendMessage appends the user's entry to the kept messages, shows them
 * as loading and launches requestReply. requestReply asks the chat model and ends in a success or
 * error state built on that same list.
 */
package com.base.app.ui.chat_ai.chat

import androidx.lifecycle.viewModelScope
import app.hilt.ChatUiEmpty
import app.hilt.ChatUiError
import app.hilt.ChatUiLoading
import app.hilt.ChatUiSuccess
import app.hilt.keptMessages
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.ChatParticipant
import kotlinx.coroutines.launch

internal suspend fun ChatAIViewModel.requestReply(
    msg: String,
    messages: MutableList<ChatMessage>
) {
    try {
        val response = chat.sendMessage(msg)
        response.text?.let {
            messages.add(
                ChatMessage(
                    message = it.trim(),
                    participant = ChatParticipant.AI
                )
            )
            // The list passed in is the one held by the loading state; the reply is added to it in
            // place.
            mutableMessages.value = ChatUiSuccess(messages)
        } ?: run { mutableMessages.value = ChatUiError("Unknown error", messages) }
    } catch (e: Exception) {
        mutableMessages.value = ChatUiError(e.localizedMessage ?: "Unknown error", messages)
    }
}

/**
 * Adds the user's message to the shown list ([displayText] in place of [text] for a coin prompt),
 * shows it as loading and asks the model with [text].
 */
fun ChatAIViewModel.sendMessage(text: String, displayText: String, isCoinInfo: Boolean) {
    val list = mutableMessages.value.keptMessages().toMutableList()
    // For a coin prompt the list shows displayText while the model receives text, so the shown
    // message can differ from what is sent.
    list.add(ChatMessage(message = if (isCoinInfo) displayText else text, participant = ChatParticipant.USER))
    mutableMessages.value = ChatUiEmpty
    mutableMessages.value = ChatUiLoading(list)
    viewModelScope.launch { requestReply(text, list) }
}
