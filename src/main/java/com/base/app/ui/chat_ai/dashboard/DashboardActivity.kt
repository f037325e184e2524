package com.base.app.ui.chat_ai.dashboard

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import app.hilt.HiltActivityBase
import app.ui.binding.ActivityChatDashboardBinding
import com.base.app.ui.adapter.ConversationAdapter
import com.base.app.ui.chat_ai.chat.ChatAIActivity
import com.base.common.extension.setSafeClickListener
import com.google.gson.Gson

/**
 * The AI chat's conversations saved in the local database: a row reopens its chat, "new chat"
 * starts an empty one.
 */
class DashboardActivity : HiltActivityBase<ActivityChatDashboardBinding>(1) {
    private val viewModel by viewModels<DashboardViewModel>()

    /**
     * A row opens the chat with its conversation serialized by Gson under EXTRA_CONVERSATION. The
     * chat screen must read that key and parse the same type.
     */
    private val adapter by lazy {
        ConversationAdapter { conversation ->
            startActivity(
                Intent(this, ChatAIActivity::class.java)
                    .putExtra("EXTRA_CONVERSATION", Gson().toJson(conversation))
            )
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityChatDashboardBinding =
        ActivityChatDashboardBinding.inflate(inflater)

    override fun initViews() {
        binding.rvConversation.adapter = adapter
        binding.ivBack.setSafeClickListener { finish() }
        binding.btnNewChat.setSafeClickListener {
            // No extra is passed, so the chat starts without a stored conversation.
            startActivity(Intent(this, ChatAIActivity::class.java))
        }
        // Observed with this activity as owner, so lists arrive only while it is started. An empty
        // list shows the empty label.
        viewModel.conversations.asLiveData().observe(this) { conversations ->
            adapter.submitList(conversations)
            binding.tvEmpty.isVisible = conversations.isEmpty()
        }
    }

    companion object {
        /** The entry to the AI chat once its intro has been seen. */
        fun openChat(context: Context): Intent = Intent(context, DashboardActivity::class.java)
    }
}
