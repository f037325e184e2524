package com.base.app.ui.chat_ai.chat

import coindetail.CoinDetailIntents
import com.coinidentifier.coinsnap.coinvalue.ai.R
import genai.PromptBuilder

internal object ChatAIViewModelChat1 : (PromptBuilder) -> Unit {
    override fun invoke(p1: PromptBuilder) {
        // Seeds the prompt with the localized chat start message from resources.
        p1.text(CoinDetailIntents.appContext().getString(R.string.chat_ai_start_message))
    }
}
