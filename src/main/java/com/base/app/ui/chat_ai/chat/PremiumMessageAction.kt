/*
 * Opens the premium screen from the chat activity and passes gemini_premium_message as the source.
 */
package com.base.app.ui.chat_ai.chat

import app.inject.openPremium

internal class PremiumMessageAction(private val activity: ChatAIActivity) : () -> Unit {

    override fun invoke() {
        openPremium(activity, "gemini_premium_message")
    }
}
