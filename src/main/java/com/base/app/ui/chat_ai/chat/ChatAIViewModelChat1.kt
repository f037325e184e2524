package com.base.app.ui.chat_ai.chat

import com.base.app.MainApplication
import com.coinidentifier.coinsnap.coinvalue.ai.R
import com.google.ai.client.generativeai.type.Content

internal object ChatAIViewModelChat1 : (Content.Builder) -> Unit {
    override fun invoke(p1: Content.Builder) {
        // Seeds the prompt with the localized chat start message from resources.
        p1.text(MainApplication.instance.getString(R.string.chat_ai_start_message))
    }
}
