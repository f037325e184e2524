package com.base.app.ui.chat_ai.chat

import com.base.common.extension.hide
import com.base.common.extension.show

/**
 * The message scroll view is shown only while isTyping is true and hidden otherwise.
 */
class BindViewModelsScrollObserver(private val activity: ChatAIActivity) : (Boolean) -> Unit {
    override fun invoke(isTyping: Boolean) {
        if (isTyping) {
            activity.binding.nestedScrollView.show()
        } else {
            activity.binding.nestedScrollView.hide()
        }
    }
}
