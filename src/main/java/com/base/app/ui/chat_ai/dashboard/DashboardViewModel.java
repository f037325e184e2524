package com.base.app.ui.chat_ai.dashboard;

import checks.Checks;

import com.base.data.domain.repository.LocalRepository;

import base.BaseViewModel;

import app.inject.NativeAdBinder;

import stateflow.MutableStateFlowFactory;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.l_2;

import flows.ReadOnlyStateFlow;

/**
 * Holds the saved conversations for the dashboard, starting as an empty list.
 */
public final class DashboardViewModel extends BaseViewModel {
    public final LocalRepository localRepository;
    public final l_2 mutableConversations;
    public final ReadOnlyStateFlow conversations;

    public DashboardViewModel(LocalRepository localRepository) {
        Checks.checkNotNullParameter("localRepository", localRepository);
        this.localRepository = localRepository;
        l_2 mutableStateFlow = MutableStateFlowFactory.create(EmptyList.INSTANCE);
        this.mutableConversations = mutableStateFlow;
        this.conversations = new ReadOnlyStateFlow(mutableStateFlow);

        // Loading starts once at construction in viewModelScope; the list stays empty until it
        // completes.
        io.ktor.http.b_2.l(NativeAdBinder.viewModelScope(this), null, null, new DashboardViewModel$getConversations$1(this, null), 3);
    }
}
