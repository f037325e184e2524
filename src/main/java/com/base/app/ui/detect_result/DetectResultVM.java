/*
 * Runs two independent request pipelines. Image data sent to imageQueries goes through
 * DetectCoinFlatMapLatest and catchDetectErrors into detectStates. Strings sent to pageQueries go
 * through ResultPageFlatMapLatest and catchPageErrors into pageStates. The results are exposed
 * through detectStateBox and pageStateBox, and both pipelines start in the constructor on the view
 * model scope, so they last until that scope is cleared.
 */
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
 * Loads detection results for images and for pages, each through its own request stream published to
 * its own state box.
 */
public final class DetectResultVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    public final MutableSharedFlow<DetectState> detectStates;
    /**
     * Read-only view of detectStates; pageStateBox has the same relation to pageStates.
     */
    public final SharedFlow<DetectState> detectStateBox;
    public final MutableSharedFlow<WebPageState> pageStates;
    public final SharedFlow<WebPageState> pageStateBox;
    /**
     * Writing a value here starts a detection: the pipeline below hands each value to
     * DetectCoinFlatMapLatest.
     */
    public final MutableSharedFlow<UploadImageData> imageQueries;
    public final MutableSharedFlow<String> pageQueries;
    /**
     * Public and non-final, so callers can change it; it begins as the empty string.
     */
    public String selectedSource;
    public final List<String> knownSources;

    public DetectResultVM(
            RemoteRepository remoteRepository,
            RemoteConfig remoteConfigManager
    ) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");

        this.remoteRepository = remoteRepository;
        // Every shared flow here has no replay, one buffer slot and DROP_OLDEST. A newer value
        // therefore replaces an undelivered one instead of waiting for a collector.
        this.detectStates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.detectStateBox = FlowKt.asSharedFlow(this.detectStates);
        this.pageStates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.pageStateBox = FlowKt.asSharedFlow(this.pageStates);
        this.imageQueries = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.pageQueries = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.selectedSource = "";
        // Seven entries in fixed order: six host names followed by the literal other.
        this.knownSources = CollectionsKt.listOf(
                "coinscatalog.net",
                "lastdodo.com",
                "en.numista.com",
                "colnect.com",
                "allnumis.com",
                "coin-brothers.com",
                "other"
        );

        // Only the newest image query runs; a new query cancels the one in flight.
        Flow<DetectState> detectFlow = FlowKt.transformLatest(
                this.imageQueries,
                (collector, value, cont) -> new DetectCoinFlatMapLatest(this).invoke((FlowCollector) collector, value, cont)
        );
        // States pass the outer catch and go to detectStates, collected for the view model's
        // lifetime.
        FlowKt.launchIn(
                FlowKt.onEach(
                        DetectCoinFlatMapLatestKt.catchDetectErrors(detectFlow),
                        (state, cont) -> {
                            // tryEmit is enough here, because with DROP_OLDEST it always succeeds
                            // without suspending.
                            this.detectStates.tryEmit(state);
                            return Unit.INSTANCE;
                        }
                ),
                ViewModelKt.getViewModelScope(this)
        );

        // Page queries follow the same latest-only pipeline as images, independent of it, so both
        // can be loading at once.
        Flow<WebPageState> pageFlow = FlowKt.transformLatest(
                this.pageQueries,
                (collector, value, cont) -> new ResultPageFlatMapLatest(this).invoke((FlowCollector) collector, value, cont)
        );
        FlowKt.launchIn(
                FlowKt.onEach(
                        ResultPageFlatMapLatestKt.catchPageErrors(pageFlow),
                        (state, cont) -> {
                            // Same non-suspending publish as for detect states, into the page
                            // state flow.
                            this.pageStates.tryEmit(state);
                            return Unit.INSTANCE;
                        }
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
