/*
 * Copies a chat message's text to the system clipboard when invoked, labels the clip with the
 * chat_bot_ai string, and then shows a short "copied" toast.
 */
package com.base.app.ui.chat_ai.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.base.data.domain.model.ChatMessage
import com.coinidentifier.coinsnap.coinvalue.ai.R

internal class CopyMessageCallback(
    private val activity: ChatAIActivity,
) : (ChatMessage) -> Unit {
    override fun invoke(message: ChatMessage) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // This replaces the previous primary clip, and only message.message is copied.
        clipboard.setPrimaryClip(
            ClipData.newPlainText(activity.getString(R.string.chat_bot_ai), message.message)
        )
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show()
    }
}
