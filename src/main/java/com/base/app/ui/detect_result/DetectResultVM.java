package com.base.app.ui.detect_result;

import androidx.lifecycle.ViewModelKt;

import com.base.data.domain.repository.RemoteRepository;

import viewmodel.BaseViewModel;

import java.util.List;

import app.detect.UploadImageData;
import app.ui.state.WebPageState;
import app.ui.state.DetectState;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import config.RemoteConfig;

/**
 * Loads detection results by source and by type, each through its own request stream published to
 * its own state box.
 */
public final class DetectResultVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    public final MutableSharedFlow<DetectState> resultQueries;
    public final SharedFlow<DetectState> resultQueryBox;
    public final MutableSharedFlow<WebPageState> resultStates;
    public final SharedFlow<WebPageState> resultStateBox;
    public final MutableSharedFlow<UploadImageData> sourceQueries;
    public final MutableSharedFlow<String> typeQueries;
    public String selectedSource;
    public final List<String> knownSources;

    public DetectResultVM(
            RemoteRepository remoteRepository,
            RemoteConfig remoteConfigManager
    ) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");

        this.remoteRepository = remoteRepository;
        this.resultQueries = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.resultQueryBox = FlowKt.asSharedFlow(this.resultQueries);
        this.resultStates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.resultStateBox = FlowKt.asSharedFlow(this.resultStates);
        this.sourceQueries = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.typeQueries = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // Empty means no source has been chosen yet.
        this.selectedSource = "";
        // Order matters if callers pick a source by position; "other" is kept last as the
        // catch-all.
        this.knownSources = CollectionsKt.listOf(
                "coinscatalog.net",
                "lastdodo.com",
                "en.numista.com",
                "colnect.com",
                "allnumis.com",
                "coin-brothers.com",
                "other"
        );

        // Only the newest source query runs; a new query cancels the one in flight.
        Flow<DetectState> sourceFlow = FlowKt.transformLatest(
                this.sourceQueries,
                (collector, value, cont) -> new DetectSourceFlatMapLatest(this).invoke((FlowCollector) collector, value, cont)
        );
        // Each source result passes through step 2 and then step 3, collected for the view model's
        // lifetime.
        FlowKt.launchIn(
                FlowKt.onEach(
                        DetectSourceFlatMapLatestKt.catchSourceErrors(sourceFlow),
                        (state, cont) -> {
                            this.resultQueries.tryEmit(state);
                            return Unit.INSTANCE;
                        }
                ),
                ViewModelKt.getViewModelScope(this)
        );

        // Type queries follow the same latest-only pipeline as sources, independent of it, so both
        // can be loading at once.
        Flow<WebPageState> typeFlow = FlowKt.transformLatest(
                this.typeQueries,
                (collector, value, cont) -> new DetectTypeFlatMapLatest(this).invoke((FlowCollector) collector, value, cont)
        );
        FlowKt.launchIn(
                FlowKt.onEach(
                        DetectTypeFlatMapLatestKt.catchTypeErrors(typeFlow),
                        (state, cont) -> {
                            this.resultStates.tryEmit(state);
                            return Unit.INSTANCE;
                        }
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
