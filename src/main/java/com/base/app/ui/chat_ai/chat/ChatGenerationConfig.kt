/*
 * Generation settings applied to a GenerationConfig builder; only the sampling temperature, 0.7,
 * is set.
 */
package com.base.app.ui.chat_ai.chat

import com.google.ai.client.generativeai.type.GenerationConfig

internal object ChatGenerationConfig : (GenerationConfig.Builder) -> Unit {
    override fun invoke(builder: GenerationConfig.Builder) {
        builder.temperature = 0.7f
    }
}
