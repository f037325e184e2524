// Stand-in for the Gemini client's generation settings (com.google.ai.client.generativeai.type
// .GenerationConfig and generationConfig {}; the library is not served). Only the members the app sets.
package com.google.ai.client.generativeai.type

class GenerationConfig private constructor(
    val temperature: Float?,
    val responseMimeType: String?,
    val responseSchema: Schema<*>?,
) {
    class Builder {
        @JvmField var temperature: Float? = null
        @JvmField var responseMimeType: String? = null
        @JvmField var responseSchema: Schema<*>? = null

        fun build(): GenerationConfig = GenerationConfig(temperature, responseMimeType, responseSchema)
    }
}

fun generationConfig(init: GenerationConfig.Builder.() -> Unit): GenerationConfig {
    val builder = GenerationConfig.Builder()
    builder.init()
    return builder.build()
}
