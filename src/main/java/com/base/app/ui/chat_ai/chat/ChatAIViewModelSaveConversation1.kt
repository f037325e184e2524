package com.base.app.ui.chat_ai.chat

internal suspend fun ChatAIViewModel.saveConversation1() {
    // Fewer than two messages, such as only the opening exchange, is not worth saving.
    if (toConversation().messages.size < 2) return
    localRepository.addConversation(toConversation())
}
