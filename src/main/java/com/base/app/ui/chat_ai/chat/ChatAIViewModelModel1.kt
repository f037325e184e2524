package com.base.app.ui.chat_ai.chat

import genai.GenerationSettings

internal object ChatAIViewModelModel1 : (GenerationSettings) -> Unit {
    override fun invoke(p1: GenerationSettings) {
        // Sampling temperature of 0.7 trades some variety for consistency.
        p1.temperature = 0.7f
    }
}
