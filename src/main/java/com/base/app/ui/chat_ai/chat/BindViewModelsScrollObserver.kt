package com.base.app.ui.chat_ai.chat

import com.base.common.extension.hide
import com.base.common.extension.show

/**
 * The suggestion scroll view is shown only while suggestionShown is true and hidden otherwise.
 */
class BindViewModelsScrollObserver(private val activity: ChatAIActivity) : (Boolean) -> Unit {
    override fun invoke(suggestionShown: Boolean) {
        if (suggestionShown) {
            activity.binding.nestedScrollView.show()
        } else {
            activity.binding.nestedScrollView.hide()
        }
    }
}
