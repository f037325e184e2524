package com.base.app.ui.main.coin;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;

import com.base.app.MainApplication;
import com.base.data.domain.model.Catalogue;
import com.base.data.domain.model.DetectDetail;
import com.base.data.domain.model.Discover;
import com.base.data.domain.repository.RemoteRepository;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.ui.state.WebPageState;
import app.ui.state.UiState;
import app.ui.state.UiStateInit;

import viewmodel.BaseViewModel;

import app.inject.NativeAdBinder;
import kotlin.jvm.internal.Intrinsics;

public final class NoteVM extends BaseViewModel {
    public final MutableStateFlow<UiState<?>> noteState;
    public final StateFlow<UiState<?>> noteStateFlow;
    public final MutableSharedFlow<WebPageState> events;
    public final SharedFlow<WebPageState> searchQueries;
    public final MutableSharedFlow<Catalogue> selectedCatalogueFlow;
    public String url;
    public final StateFlow<List<Discover>> articles;
    public Catalogue catalogue;
    public final RemoteRepository repository;
    /** The catalogue rows and the detail lookups as the fragment observes them. */
    public final LiveData<UiState<?>> catalogueState;
    public final LiveData<WebPageState> detectDetailState;
    /** The activity loader flag; nothing here emits one, the fragment drives the loader itself. */
    public final MutableSharedFlow<Boolean> loadingState;

    public NoteVM(RemoteRepository remoteRepository) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        this.repository = remoteRepository;
        // noteState starts at UiStateInit and articles at an empty list, so observers see
        // those values before any result arrives.
        this.noteState = StateFlowKt.<UiState<?>>MutableStateFlow(UiStateInit.instance);
        this.noteStateFlow = FlowKt.asStateFlow(this.noteState);
        this.events = eventFlow();
        this.searchQueries = FlowKt.asSharedFlow(this.events);
        MutableSharedFlow<Unit> loadTrigger = eventFlow();
        MutableStateFlow<List<Discover>> mutableArticles = StateFlowKt.MutableStateFlow(CollectionsKt.<Discover>emptyList());
        this.articles = FlowKt.asStateFlow(mutableArticles);
        this.selectedCatalogueFlow = eventFlow();
        this.url = "";
        this.catalogueState = FlowLiveDataConversions.asLiveData(this.noteStateFlow);
        this.detectDetailState = FlowLiveDataConversions.asLiveData(this.searchQueries);
        this.loadingState = eventFlow();
        // As with flatMapLatest, a newer request replaces the load still running for the
        // previous one.
        Flow<Object> catalogueStates = FlowKt.transformLatest(loadTrigger,
                (collector, unit, k) -> LoadCatalogueNotesKt.loadCatalogueNotes(this, (FlowCollector) collector, k));
        FlowKt.launchIn(FlowKt.onEach(catalogueStates,
                (state, k) -> CollectNoteStateKt.collectNoteState(this, (UiState<?>) state, k)), NativeAdBinder.viewModelScope(this));
        // Bank note articles are requested once, at construction, and handed to emitNotes together
        // with the state behind articles.
        Flow<List<Discover>> bankNoteArticles = remoteRepository.getBankNoteArticles(MainApplication.instance);
        FlowKt.launchIn(FlowKt.onEach(bankNoteArticles,
                (list, k) -> EmitNotesKt.emitNotes(mutableArticles, list, k)), NativeAdBinder.viewModelScope(this));
        Flow<Object> selectedCatalogueResults = FlowKt.transformLatest(this.selectedCatalogueFlow,
                (collector, selected, k) -> LoadCoinDetailKt.loadCoinDetail(this, (FlowCollector) collector, selected, k));
        // The start block is added first; a failed lookup is caught inside each lookup's own flow
        // (loadCoinDetail), so a later selection still runs. Errors thrown in handleDetectDetail
        // are not caught there.
        Flow<Object> mappedResults = FlowKt.onStart(selectedCatalogueResults,
                (collector, k) -> IgnoreEventKt.ignoreEvent((FlowCollector) collector, k));
        FlowKt.launchIn(FlowKt.onEach(mappedResults,
                (detail, k) -> HandleDetectDetailKt.handleDetectDetail(this, (DetectDetail) detail, k)), NativeAdBinder.viewModelScope(this));
        // Kept last so every pipeline is already attached when loadTrigger receives its first
        // value.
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
