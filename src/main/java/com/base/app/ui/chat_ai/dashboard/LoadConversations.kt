package com.base.app.ui.chat_ai.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

suspend fun DashboardViewModel.loadConversations() {
    localRepository.allConversation
        .catch {
            mutableConversations.value = emptyList()
        }
        .collect { mutableConversations.value = it }
}

/** Starts [loadConversations] in the view model's scope; it runs as long as the view model. */
fun DashboardViewModel.launchLoadConversations() = viewModelScope.launch { loadConversations() }
