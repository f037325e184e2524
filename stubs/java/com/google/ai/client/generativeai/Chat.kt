// Stand-in for the Gemini client's chat session (com.google.ai.client.generativeai.Chat; the library
// is not served): it sends the history plus the new prompt to the model stand-in and keeps both
// sides of each successful turn in the history.
package com.google.ai.client.generativeai

import com.google.ai.client.generativeai.type.Content
import com.google.ai.client.generativeai.type.GenerateContentResponse
import com.google.ai.client.generativeai.type.InvalidStateException
import com.google.ai.client.generativeai.type.content
import java.util.concurrent.Semaphore

class Chat(private val model: GenerativeModel, val history: MutableList<Content> = ArrayList()) {
    private val lock = Semaphore(1)

    suspend fun sendMessage(prompt: Content): GenerateContentResponse {
        if (prompt.role != "user") throw InvalidStateException("chat prompts must have the role user")
        if (!lock.tryAcquire()) throw InvalidStateException("a chat request is already running")
        try {
            val response = model.generateContent(*history.toTypedArray(), prompt)
            history.add(prompt)
            history.add(response.candidates.first().content)
            return response
        } finally {
            lock.release()
        }
    }

    suspend fun sendMessage(prompt: String): GenerateContentResponse = sendMessage(content { text(prompt) })
}
