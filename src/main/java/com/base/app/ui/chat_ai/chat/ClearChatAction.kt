/*
 * Clears the chat on tap by emptying the view-model state and the adapter, deleting the stored
 * conversation, showing a toast and closing the activity.
 */
package com.base.app.ui.chat_ai.chat

import app.ui.list.ChatAdapter
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.hilt.ChatUiSuccess
import com.coinidentifier.coinsnap.coinvalue.ai.R
import kotlinx.coroutines.launch

class ClearChatAction(val activity: ChatAIActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.viewModel.apply {
            mutableMessages.value = ChatUiSuccess(emptyList())
            (activity.binding.rvMessages.adapter as ChatAdapter?)?.submitList(emptyList<Any>())
            // With no conversation nothing is deleted, but the screen is still cleared and closed.
            conversation?.let { c -> viewModelScope.launch { deleteConversation(c) } }
        }
        Toast.makeText(activity, activity.getString(R.string.deleted_the_conversation), Toast.LENGTH_SHORT)
            .show()
        activity.finish()
    }
}
