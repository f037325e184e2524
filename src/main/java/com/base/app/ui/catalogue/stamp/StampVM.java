/*
 * Holds the state of a catalogue stamp screen as Kotlin flows: a catalogue UI state, a list of
 * stamp articles from the remote repository, and detail results for catalogues pushed into a
 * selection flow. The constructor wires each pipeline into the view model scope, so each pipeline
 * runs until that scope ends. A one-shot trigger starts the catalogue load, and every stage hands
 * its values to a helper that receives this view model.
 */
package com.base.app.ui.catalogue.stamp;


import com.base.app.MainApplication;
import com.base.data.domain.model.Catalogue;
import com.base.data.domain.model.DetectDetail;
import com.base.data.domain.model.Discover;
import com.base.data.domain.repository.RemoteRepository;

import app.ui.state.WebPageState;
import app.ui.state.UiState;
import app.ui.state.UiStateInit;

import viewmodel.BaseViewModel;

import app.inject.NativeAdBinder;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StampVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    /**
     * Private writable side of catalogueState; the stage handler onCatalogueState gets this view
     * model for each state the load emits.
     */
    public final MutableStateFlow<UiState<?>> mutableCatalogueState;
    public final StateFlow<UiState<?>> catalogueState;
    /**
     * Exposed only as searchQueryFlow; as a shared flow without replay, a value emitted while
     * nothing collects is lost.
     */
    public final MutableSharedFlow<WebPageState> events;
    public final SharedFlow<WebPageState> searchQueryFlow;
    public final StateFlow<List<Discover>> articles;
    public String query;
    /**
     * Each catalogue pushed here starts a loadCoinDetail request; there is no read-only view of
     * it.
     */
    public final MutableSharedFlow<Catalogue> catalogueSelections;
    public Catalogue selectedCatalogue;

    public StampVM(RemoteRepository remoteRepository) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        this.remoteRepository = remoteRepository;
        this.mutableCatalogueState = StateFlowKt.MutableStateFlow(UiStateInit.instance);
        this.catalogueState = FlowKt.asStateFlow(this.mutableCatalogueState);
        this.events = eventFlow();
        this.searchQueryFlow = FlowKt.asSharedFlow(this.events);
        MutableSharedFlow<Unit> loadTrigger = eventFlow();
        // Kept local, so only the collector below on stampArticlesFlow passes values to it;
        // callers see it through articles.
        MutableStateFlow<List<Discover>> mutableArticles = StateFlowKt.MutableStateFlow(CollectionsKt.<Discover>emptyList());
        this.articles = FlowKt.asStateFlow(mutableArticles);
        this.catalogueSelections = eventFlow();
        this.query = "";
        // A new trigger cancels the running transformCatalogueStamps flow and restarts it; each
        // state it emits goes to onCatalogueState.
        Flow<Object> catalogueStates = FlowKt.flatMapLatest(loadTrigger,
                (unit, k) -> TransformCatalogueStampsKt.transformCatalogueStamps(this, (Continuation) k));
        FlowKt.launchIn(FlowKt.onEach(catalogueStates,
                (state, k) -> OnCatalogueStateKt.onCatalogueState(this, (UiState) state, k)), NativeAdBinder.viewModelScope(this));
        // Each list the repository emits is handed to setArticles with mutableArticles.
        Flow<List<Discover>> stampArticlesFlow = remoteRepository.getStampArticles(MainApplication.instance);
        FlowKt.launchIn(FlowKt.onEach(stampArticlesFlow, (list, k) -> {
            SetArticlesKt.setArticles(mutableArticles, list);
            return Unit.INSTANCE;
        }), NativeAdBinder.viewModelScope(this));
        // Detail requests also use flatMapLatest, so a newer request cancels a pending one;
        // failures are caught inside each request's own flow (loadCoinDetail), so a later request
        // still runs.
        Flow<Object> selectedCatalogueResults = FlowKt.flatMapLatest(this.catalogueSelections,
                (catalogue, k) -> LoadCoinDetailKt.loadCoinDetail(this, catalogue, (Continuation) k));
        // ignoreCatalogueStamp runs once when the detail pipeline starts collecting, before any
        // selection is handled.
        Flow<Object> transformFlow = FlowKt.onStart(selectedCatalogueResults, (collector, k) -> IgnoreCatalogueStampKt.ignoreCatalogueStamp(k));
        // Each detail emitted by a request is passed to onDetectDetail.
        FlowKt.launchIn(FlowKt.onEach(transformFlow,
                (detail, k) -> OnDetectDetailKt.onDetectDetail(this, (DetectDetail) detail, k)), NativeAdBinder.viewModelScope(this));
        // starts the first flatMapLatest chain once
        loadTrigger.tryEmit(Unit.INSTANCE);
    }

    /**
     * An event flow without replay that holds one value, so tryEmit hands a value over while the
     * pipeline collecting it is busy.
     */
    private static <T> MutableSharedFlow<T> eventFlow() {
        return SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
    }
}
