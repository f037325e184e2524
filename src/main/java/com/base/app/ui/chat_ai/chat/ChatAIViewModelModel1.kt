package com.base.app.ui.chat_ai.chat

import com.google.ai.client.generativeai.type.GenerationConfig

internal object ChatAIViewModelModel1 : (GenerationConfig.Builder) -> Unit {
    override fun invoke(p1: GenerationConfig.Builder) {
        // Sampling temperature of 0.7 trades some variety for consistency.
        p1.temperature = 0.7f
    }
}
