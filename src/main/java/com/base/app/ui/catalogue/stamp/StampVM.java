package com.base.app.ui.catalogue.stamp;

import checks.Checks;

import com.base.app.MainApplication;
import com.base.data.domain.model.Catalogue;
import com.base.data.domain.repository.RemoteRepository;

import app.ui.state.UiStateInit;

import base.BaseViewModel;

import app.inject.AnalyticsLogger;
import app.inject.NativeAdBinder;

import stateflow.MutableStateFlowFactory;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.internal.d_2;
import kotlinx.coroutines.flow.l_2;

import flows.CatchFlow;
import flows.DataFlow;
import flows.ReadOnlySharedFlow;
import flows.ReadOnlyStateFlow;
import flows.TransformFlow;

import runtime.Unit;

import global.CoinDetailIntents;

/**
 * Screen model for stamp articles; every flow below is collected in viewModelScope, so each stops
 * when the view model is cleared.
 */
public final class StampVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    public final l_2 mutableUiState;
    public final ReadOnlyStateFlow uiState;
    public final i_2 mutableEvents;
    public final ReadOnlySharedFlow events;
    public final ReadOnlyStateFlow articles;
    public String keyword;
    public final i_2 detailRequests;
    public Catalogue catalogue;

    public StampVM(RemoteRepository remoteRepository) {
        Checks.checkNotNullParameter("remoteRepository", remoteRepository);
        this.remoteRepository = remoteRepository;
        l_2 mutableStateFlow = MutableStateFlowFactory.create(UiStateInit.instance);
        this.mutableUiState = mutableStateFlow;
        this.uiState = new ReadOnlyStateFlow(mutableStateFlow);
        i_2 mutableSharedFlow = AnalyticsLogger.createFlow();
        this.mutableEvents = mutableSharedFlow;
        this.events = new ReadOnlySharedFlow(mutableSharedFlow);
        i_2 mutableSharedFlow2 = AnalyticsLogger.createFlow();
        l_2 mutableStateFlow2 = MutableStateFlowFactory.create(EmptyList.INSTANCE);
        this.articles = new ReadOnlyStateFlow(mutableStateFlow2);
        this.detailRequests = AnalyticsLogger.createFlow();
        this.keyword = "";
        // Each emission on the private trigger flow cancels the previous inner flow and starts a
        // fresh one, so only the latest load is collected.
        d_2 latestFlow = coroutineext.CoroutineExtensions.flatMapLatest(mutableSharedFlow2, new StampVM$special$$inlined$flatMapLatest$1(this, null));
        kotlinx.coroutines.flow.a_2.i(coroutineext.CoroutineExtensions.onEach(new StampVM$2(this, null), latestFlow), NativeAdBinder.viewModelScope(this));
        MainApplication mainApplication = MainApplication.instance;
        // Articles come from the repository once at construction; each emission replaces the whole
        // list in the state flow, which starts as an empty list.
        DataFlow stampArticlesFlow = remoteRepository.getStampArticles(CoinDetailIntents.getInstance());
        kotlinx.coroutines.flow.a_2.i(coroutineext.CoroutineExtensions.onEach(new StampVM$3(mutableStateFlow2), stampArticlesFlow), NativeAdBinder.viewModelScope(this));
        // Detail requests also use flatMapLatest, so a newer request cancels a pending one;
        // failures are handled by the catch step before the final onEach.
        d_2 latestFlow2 = coroutineext.CoroutineExtensions.flatMapLatest(this.detailRequests, new StampVM$special$$inlined$flatMapLatest$2(this, null));
        StampVM$5 stampVM$5 = new StampVM$5(null);
        TransformFlow transformFlow = new TransformFlow(stampVM$5, latestFlow2);
        StampVM$6 stampVM$6 = new StampVM$6(this, null);
        CatchFlow catchFlow = new CatchFlow(transformFlow, stampVM$6);
        // This is collected before the trigger below fires, so the first load is not missed by the
        // collector.
        kotlinx.coroutines.flow.a_2.i(coroutineext.CoroutineExtensions.onEach(new StampVM$7(this, null), catchFlow), NativeAdBinder.viewModelScope(this));
        // starts the first flatMapLatest chain once
        mutableSharedFlow2.c(Unit.INSTANCE);
    }
}
