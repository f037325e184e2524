/*
 * Plays a timed intro in the chat screen. After delayTime it marks the suggestion as shown and
 * types a hint into the suggestion view. Then, unless a conversation already exists, it waits and
 * asks each scripted question in list order.
 */
package com.base.app.ui.chat_ai.chat

import com.base.common.extension.typeWrite
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.delay

internal suspend fun runScriptSuggestions(
    delayTime: Long,
    activity: ChatAIActivity,
    numberSecondDelay: Long,
    scriptMessages: List<String>,
    typingSpeedMs: Long,
    timeToReadMs: Long,
    waitingAnswerMs: Long
) {
    delay(delayTime)
    activity.viewModel.mutableSuggestionShown.value = true
    typeWrite(
        activity.binding.tvAiChatSuggestion, activity.getString(R.string.click_the_light_to_see_suggestions),
        50,
    )

    // An existing conversation ends the script after the hint, so no scripted question is asked.
    if (activity.viewModel.conversation != null) return

    // The same numberSecondDelay is also passed into each suggestQuestion call.
    delay(numberSecondDelay)

    // Each scripted question is typed, read and answered, then waitingAnswerMs passes before the
    // next one starts.
    scriptMessages.forEachIndexed { _, message ->
        activity.suggestQuestion(
            message,
            typingSpeedMs,
            timeToReadMs,
            numberSecondDelay,
        )
        delay(waitingAnswerMs)
    }
}
