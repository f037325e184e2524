/*
 * Exposes the list of chat conversations as a read-only state flow that starts empty; the
 * constructor starts launchLoadConversations with this view model straight away.
 */
package com.base.app.ui.chat_ai.dashboard;

import kotlin.jvm.internal.Intrinsics;

import com.base.data.domain.model.Conversation;
import com.base.data.domain.repository.LocalRepository;

import viewmodel.BaseViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class DashboardViewModel extends BaseViewModel {
    public final LocalRepository localRepository;
    public final MutableStateFlow<List<Conversation>> mutableConversations;
    public final StateFlow<List<Conversation>> conversations;

    public DashboardViewModel(LocalRepository localRepository) {
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        this.localRepository = localRepository;
        this.mutableConversations = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.conversations = FlowKt.asStateFlow(mutableConversations);

        // Runs last, after both flows exist, so the loader can use mutableConversations from its
        // first step.
        LoadConversationsKt.launchLoadConversations(this);
    }
}
