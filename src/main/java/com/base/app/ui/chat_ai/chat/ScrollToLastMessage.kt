/*
 * Scrolls the message list to the last index of the given list; an empty list does nothing.
 */
package com.base.app.ui.chat_ai.chat

fun ChatAIActivity.scrollToLastMessage(messages: List<*>) {
    if (messages.isNotEmpty()) {
        binding.rvMessages.scrollToPosition(messages.lastIndex)
    }
}
