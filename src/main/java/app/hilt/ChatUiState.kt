package app.hilt

import com.base.data.domain.model.ChatMessage

/** What the AI chat screen shows: nothing yet, a request running, the messages, or an error. */
sealed class ChatUiState

/** Set for a moment before each new request, so the following state always counts as a change. */
object ChatUiEmpty : ChatUiState()

/** A request is running; [messages] already holds the question. */
data class ChatUiLoading(@JvmField val messages: List<ChatMessage>) : ChatUiState()

/**
 * A finished request. keptMessages returns these messages, but an empty list for loading and empty
 * states, so a send made during loading builds on no earlier messages.
 */
data class ChatUiSuccess(@JvmField val messages: List<ChatMessage>) : ChatUiState()

/** A request failed: [message] tells why; [messages] keeps the shown messages, its question included. */
data class ChatUiError(@JvmField val message: String, @JvmField val messages: List<ChatMessage>) : ChatUiState()

/** The messages that the next send and the save build on: those of a success or of an error, else none. */
fun ChatUiState.keptMessages(): List<ChatMessage> = when (this) {
    is ChatUiSuccess -> messages
    is ChatUiError -> messages
    else -> emptyList()
}
