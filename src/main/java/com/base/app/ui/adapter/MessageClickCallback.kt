/*
 * Delivers the captured chat message to ChatAdapter's onItemClick on a tap; the tapped view is not
 * used.
 */
package com.base.app.ui.adapter

import app.ui.list.ChatAdapter
import android.view.View
import com.base.data.domain.model.ChatMessage

class MessageClickCallback(
    private val adapter: ChatAdapter,
    private val message: ChatMessage,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(message)
    }
}
