package com.base.app.ui.detect_result;

import runtime.Checks;

import com.base.data.domain.repository.RemoteRepository;

import viewmodel.BaseViewModel;

import app.inject.AnalyticsLogger;
import app.inject.NativeAdBinder;

import java.util.List;

import kotlinx.coroutines.flow.a_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.internal.d_2;

import flows.StateBox;
import flows.TransformedFlow;

import lists.ListFactory;

import config.RemoteConfig;

import coroutine.Coroutines;

/**
 * Loads detection results by source and by type, each through its own request stream published to
 * its own state box.
 */
public final class DetectResultVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    public final i_2 resultQueries;
    public final StateBox resultQueryBox;
    public final i_2 resultStates;
    public final StateBox resultStateBox;
    public final i_2 sourceQueries;
    public final i_2 typeQueries;
    public String selectedSource;
    public final List knownSources;

    public DetectResultVM(
            RemoteRepository remoteRepository,
            RemoteConfig remoteConfigManager
    ) {
        Checks.checkNotNullParameter("remoteRepository", remoteRepository);
        Checks.checkNotNullParameter("remoteConfigManager", remoteConfigManager);

        this.remoteRepository = remoteRepository;
        this.resultQueries = AnalyticsLogger.createFlow();
        this.resultQueryBox = new StateBox(this.resultQueries);
        this.resultStates = AnalyticsLogger.createFlow();
        this.resultStateBox = new StateBox(this.resultStates);
        this.sourceQueries = AnalyticsLogger.createFlow();
        this.typeQueries = AnalyticsLogger.createFlow();
        // Empty means no source has been chosen yet.
        this.selectedSource = "";
        // Order matters if callers pick a source by position; "other" is kept last as the
        // catch-all.
        this.knownSources = ListFactory.listOf(
                "coinscatalog.net",
                "lastdodo.com",
                "en.numista.com",
                "colnect.com",
                "allnumis.com",
                "coin-brothers.com",
                "other"
        );

        // Only the newest source query runs; a new query cancels the one in flight.
        d_2 sourceFlow = Coroutines.flatMapLatest(
                this.sourceQueries,
                new DetectResultVM$special$$inlined$flatMapLatest$1(this, null)
        );
        // Each source result passes through step 2 and then step 3, collected for the view model's
        // lifetime.
        a_2.i(
                Coroutines.transform(
                        new DetectResultVM$3(this, null),
                        new TransformedFlow(
                                sourceFlow,
                                new DetectResultVM$2(this, null)
                        )
                ),
                NativeAdBinder.viewModelScope(this)
        );

        // Type queries follow the same latest-only pipeline as sources, independent of it, so both
        // can be loading at once.
        d_2 typeFlow = Coroutines.flatMapLatest(
                this.typeQueries,
                new DetectResultVM$special$$inlined$flatMapLatest$2(this, null)
        );
        a_2.i(
                Coroutines.transform(
                        new DetectResultVM$6(this, null),
                        new TransformedFlow(
                                typeFlow,
                                new DetectResultVM$5(this, null)
                        )
                ),
                NativeAdBinder.viewModelScope(this)
        );
    }
}
