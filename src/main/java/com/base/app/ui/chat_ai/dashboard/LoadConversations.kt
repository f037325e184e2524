package com.base.app.ui.chat_ai.dashboard

import androidx.lifecycle.k_2
import kotlinx.coroutines.flow.catch

suspend fun DashboardViewModel.loadConversations() {
    localRepository.allConversation
        .catch {
            mutableConversations.value = emptyList()
        }
        .collect(k_2(3, this))
}
