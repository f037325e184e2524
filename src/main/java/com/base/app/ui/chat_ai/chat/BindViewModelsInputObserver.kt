/*
 * Puts a non-null text value into the message box with the cursor at its end; null changes
 * nothing.
 */
package com.base.app.ui.chat_ai.chat

class BindViewModelsInputObserver(private val activity: ChatAIActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        value?.let {
            activity.binding.edtMessage.setText(it)
            activity.binding.edtMessage.setSelection(it.length)
        }
    }
}
