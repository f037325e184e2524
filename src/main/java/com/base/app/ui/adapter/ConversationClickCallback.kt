/*
 * Invokes the adapter's onItemClick with the captured conversation whenever the view is tapped;
 * the view itself is ignored.
 */
package com.base.app.ui.adapter

import android.view.View
import com.base.data.domain.model.Conversation

class ConversationClickCallback(
    private val adapter: ConversationAdapter,
    private val conversation: Conversation,
): (View) -> Unit {
    override fun invoke(view: View) {
        adapter.onItemClick.invoke(conversation)
    }

}
