package com.base.app.ui.chat_ai.chat

import premium.goToPremium

internal class PremiumMessageAction(private val activity: ChatAIActivity) : () -> Unit {

    override fun invoke() {
        // The "gemini_premium_message" tag identifies this entry point to the premium screen.
        goToPremium(activity, "gemini_premium_message")
    }
}
