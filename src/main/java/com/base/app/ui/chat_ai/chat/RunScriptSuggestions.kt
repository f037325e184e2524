package com.base.app.ui.chat_ai.chat

import com.base.common.extension.typeText
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.delay

internal suspend fun runScriptSuggestions(
    delayTime: Long,
    activity: ChatAIActivity,
    numberSecondDelay: Long,
    scriptMessages: List<String>,
    typingSpeedMs: Long,
    timeToReadMs: Long,
    waitingAnswerMs1: Long
) {
    delay(delayTime)
    activity.viewModel.showSuggestionIcon.value = true
    activity.binding.tvAiChatSuggestion.typeText(
        message = activity.getString(R.string.click_the_light_to_see_suggestions),
        delay = 50,
    )

    // Once a chat is active, the scripted questions never run, though the suggestion icon and hint
    // stay shown.
    if (activity.viewModel.activeChat != null) return

    delay(numberSecondDelay)

    // Each scripted question is typed, read and answered, then waitingAnswerMs1 passes before the
    // next one starts.
    scriptMessages.forEachIndexed { _, message ->
        activity.suggestQuestion(
            message = message,
            timeToType = typingSpeedMs,
            timeToRead = timeToReadMs,
            timeToReadReply = numberSecondDelay,
        )
        delay(waitingAnswerMs1)
    }
}
