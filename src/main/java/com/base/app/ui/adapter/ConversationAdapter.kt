package com.base.app.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemConversationBinding
import app.ui.list.ConversationDiffCallback
import com.base.data.domain.model.ChatParticipant
import com.base.data.domain.model.Conversation

/**
 * The dashboard's list of saved conversations: each row shows the first question asked and the
 * last message, and a tap reports the conversation through [onItemClick].
 */
class ConversationAdapter(val onItemClick: (Conversation) -> Unit) :
    ListAdapter<Conversation, ConversationAdapter.ConversationVH>(ConversationDiffCallback.INSTANCE) {

    class ConversationVH(val binding: ItemConversationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationVH =
        ConversationVH(ItemConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ConversationVH, position: Int) {
        val item = getItem(position)
        /**
         * The title is the first USER message. Without one it falls back to the first message, and
         * a conversation with no messages gets an empty title.
         */
        val first = item.messages.firstOrNull { it.participant == ChatParticipant.USER } ?: item.messages.firstOrNull()
        holder.binding.tvTitle.text = first?.message.orEmpty()
        /**
         * The last message of any participant; empty when there are no messages.
         */
        holder.binding.tvContent.text = item.messages.lastOrNull()?.message.orEmpty()
        /**
         * A new listener per bind holds this conversation, not a position.
         */
        holder.binding.root.setOnClickListener(ConversationClickCallback(this, item))
    }
}
