package com.base.app.ui.main.coin;

import com.base.app.MainApplication;
import com.base.data.domain.model.Catalogue;
import com.base.data.domain.repository.RemoteRepository;

import extensions.CoroutineExtensions;

import flows.CatchingFlow;
import flows.OnStartFlow;
import flows.ResultFlow;
import flows.SharedEvents;
import flows.StateView;

import heartbeat.CoinDetailIntents;

import app.inject.AnalyticsLogger;
import app.inject.NativeAdBinder;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.internal.d_2;
import kotlinx.coroutines.flow.l_2;

import runtime.Checks;

import app.ui.state.UiStateInit;

import stateflow.MutableStateFlowFactory;

import values.UnitValue;

import viewmodel.BaseViewModel;

public final class NoteVM extends BaseViewModel {
    public final l_2 articlesState;
    public final StateView articlesStateFlow;
    public final i_2 searchQueryFlow;
    public final SharedEvents searchQueries;
    public final i_2 selectedCatalogueFlow;
    public String query;
    public final StateView articles;
    public Catalogue selectedCatalogue;
    public final RemoteRepository remoteRepository;

    public NoteVM(RemoteRepository remoteRepository) {
        Checks.checkParameter("remoteRepository", remoteRepository);
        this.remoteRepository = remoteRepository;
        // articlesState starts at UiStateInit and articles at an empty list, so observers see
        // those values before any result arrives.
        this.articlesState = MutableStateFlowFactory.create(UiStateInit.INSTANCE);
        this.articlesStateFlow = new StateView(this.articlesState);
        this.searchQueryFlow = AnalyticsLogger.createFlow();
        this.searchQueries = new SharedEvents(this.searchQueryFlow);
        i_2 searchRequest = AnalyticsLogger.createFlow();
        l_2 emptyBankNote = MutableStateFlowFactory.create(EmptyList.X);
        this.articles = new StateView(emptyBankNote);
        this.selectedCatalogueFlow = AnalyticsLogger.createFlow();
        this.query = "";
        // As with flatMapLatest, a newer request replaces the search still running for the
        // previous one.
        d_2 searchResults = CoroutineExtensions.transformLatest(searchRequest, new NoteVM$special$$inlined$flatMapLatest$1(this, null));
        NoteVM$2 errorHandler = new NoteVM$2(this, null);
        kotlinx.coroutines.flow.a_2.i(CoroutineExtensions.onEach(errorHandler, searchResults), NativeAdBinder.scopeOf(this));
        MainApplication instance = MainApplication.instance;
        // Bank note articles are requested once, at construction, and handed to NoteVM$3 together
        // with the state behind articles.
        ResultFlow bankNoteArticles = remoteRepository.getBankNoteArticles(CoinDetailIntents.getApplicationInstance());
        NoteVM$3 mapper = new NoteVM$3(emptyBankNote);
        kotlinx.coroutines.flow.a_2.i(CoroutineExtensions.onEach(mapper, bankNoteArticles), NativeAdBinder.scopeOf(this));
        d_2 selectedCatalogueResults = CoroutineExtensions.transformLatest(this.selectedCatalogueFlow, new NoteVM$special$$inlined$flatMapLatest$2(this, null));
        NoteVM$5 mapper2 = new NoteVM$5(null);
        // Order matters here. The start block is added first, and the catch wraps both it and the
        // catalogue results. Errors thrown inside NoteVM$7 are not caught by NoteVM$6.
        OnStartFlow mappedResults = new OnStartFlow(mapper2, selectedCatalogueResults);
        NoteVM$6 errorHandler2 = new NoteVM$6(this, null);
        CatchingFlow caughtResults = new CatchingFlow(mappedResults, errorHandler2);
        NoteVM$7 mapper3 = new NoteVM$7(this, null);
        kotlinx.coroutines.flow.a_2.i(CoroutineExtensions.onEach(mapper3, caughtResults), NativeAdBinder.scopeOf(this));
        // Kept last so every pipeline is already attached when searchRequest receives its first
        // value.
        searchRequest.c(UnitValue.INSTANCE);
    }
}
