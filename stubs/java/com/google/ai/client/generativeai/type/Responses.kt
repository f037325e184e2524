// Stand-in for the Gemini client's answers and errors (com.google.ai.client.generativeai.type
// .GenerateContentResponse, Candidate, RequestOptions, SafetySetting, Tool, ToolConfig and the
// exceptions; the library is not served). Only the members the app reads.
package com.google.ai.client.generativeai.type

class Candidate(val content: Content)

class GenerateContentResponse(val candidates: List<Candidate>) {
    /** The text parts of the first candidate, joined; null when it has none. */
    val text: String?
        get() = candidates.firstOrNull()?.content?.parts
            ?.filterIsInstance<TextPart>()
            ?.takeIf { it.isNotEmpty() }
            ?.joinToString(" ") { it.text }
}

class RequestOptions

class SafetySetting

class Tool

class ToolConfig

open class GoogleGenerativeAIException(message: String, cause: Throwable? = null) :
    RuntimeException(message, cause)

class InvalidStateException(message: String) : GoogleGenerativeAIException(message)
