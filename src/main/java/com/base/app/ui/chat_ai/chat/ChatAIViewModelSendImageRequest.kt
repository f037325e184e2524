/*
 * Sends the user's text and a picture to the chat model and records both turns in the shown
 * message state. requestImageReply first writes the bitmap to internal storage, then appends a
 * user message that carries the saved path. It sets the state to empty and then to loading before
 * it waits on the model. The reply, or an error state holding the same list, becomes the final
 * state. launchSendImageRequest only starts this work in viewModelScope.
 */
package com.base.app.ui.chat_ai.chat

import android.content.Context
import android.graphics.Bitmap
import app.hilt.ChatUiEmpty
import app.hilt.ChatUiError
import app.hilt.ChatUiLoading
import app.hilt.ChatUiSuccess
import app.hilt.keptMessages
import com.base.data.domain.model.ChatMessage
import com.base.data.domain.model.ChatParticipant
import androidx.lifecycle.viewModelScope
import com.base.app.utility.ConversationManager
import com.google.ai.client.generativeai.type.content
import kotlinx.coroutines.launch
import java.util.UUID

internal suspend fun ChatAIViewModel.requestImageReply(
    context: Context,
    bitmap: Bitmap,
    message: String
) {
    // Both names are random, so each image is stored in its own new folder and never overwrites an
    // earlier one.
    val imageName = UUID.randomUUID().toString()
    val folderName = UUID.randomUUID().toString()
    val imageUrl = ConversationManager.saveBitmapToInternalStorage(
        context,
        folderName,
        imageName,
        bitmap
    )
    val currentMessages = mutableMessages.value.keptMessages().toMutableList()
    currentMessages.add(
        ChatMessage(
            message = message,
            participant = ChatParticipant.USER,
            bitmapPath = imageUrl
        )
    )
    mutableMessages.value = ChatUiEmpty
    mutableMessages.value = ChatUiLoading(currentMessages)
    // Reads the list back from the loading state that was just set; the empty-list fallback
    // applies only if the state is no longer loading.
    val messages = (mutableMessages.value as? ChatUiLoading)?.messages?.toMutableList()
        ?: mutableListOf()
    try {
        val response = chat.sendMessage(
            content {
                text(message)
                image(bitmap)
            }
        )
        // A reply with null text is treated as an error, not as an empty answer, and the message
        // list is still kept.
        response.text?.let {
            messages.add(
                ChatMessage(
                    message = it.trim(),
                    participant = ChatParticipant.AI
                )
            )
            mutableMessages.value = ChatUiSuccess(messages)
        } ?: run { mutableMessages.value = ChatUiError("Unknown error", messages) }
    } catch (e: Exception) {
        // Any failure replaces the success state with an error state that keeps the messages, so
        // the next send and the save still build on the conversation.
        mutableMessages.value = ChatUiError(e.localizedMessage ?: "Unknown error", messages)
    }
}

/** Runs [requestImageReply] in the view model's scope, so it is cancelled with the view model. */
fun ChatAIViewModel.launchSendImageRequest(context: Context, bitmap: Bitmap, message: String) =
    viewModelScope.launch { requestImageReply(context, bitmap, message) }
