package com.base.app.ui.coin_detail.numista;

import runtime.Checks;

import com.base.data.domain.repository.LocalRepository;
import com.base.data.domain.repository.RemoteRepository;

import viewmodel.BaseViewModel;

import app.inject.AnalyticsLogger;
import app.inject.NativeAdBinder;

import kotlinx.coroutines.flow.a_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.internal.d_2;

import flows.CombinedFlow;
import flows.StateBox;

import coroutine.Coroutines;

/**
 * Combines the locally stored coin detail with Numista data for the current coin id, and reloads
 * on demand through refreshFlow.
 */
public final class CoinDetailVM extends BaseViewModel {
    public final LocalRepository localRepository;
    public final RemoteRepository remoteRepository;
    public final StateBox coinDetailBox;
    public final i_2 numistaQueries;
    public final StateBox numistaBox;
    public final i_2 coinIdFlow;
    public final i_2 refreshFlow;

    public CoinDetailVM(
            LocalRepository localRepository,
            RemoteRepository remoteRepository
    ) {
        Checks.checkNotNullParameter("localRepository", localRepository);
        Checks.checkNotNullParameter("remoteRepository", remoteRepository);

        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        i_2 coinDetailFlow = AnalyticsLogger.createFlow();
        this.coinDetailBox = new StateBox(coinDetailFlow);
        this.numistaQueries = AnalyticsLogger.createFlow();
        this.numistaBox = new StateBox(this.numistaQueries);
        this.coinIdFlow = AnalyticsLogger.createFlow();
        this.refreshFlow = AnalyticsLogger.createFlow();
        // Only the newest coin id is queried; a lookup still running for an earlier id is
        // cancelled when the id changes.
        d_2 numistaFlow = Coroutines.flatMapLatest(this.coinIdFlow, new CoinDetailVM$special$$inlined$flatMapLatest$1(this, null));

        // Numista results are combined first, then published to coinDetailFlow, then passed to the
        // last step; this order decides what coinDetailBox shows before that step runs.
        a_2.i(
                Coroutines.transform(
                        new CoinDetailVM$4(this, null),
                        Coroutines.transform(
                                new CoinDetailVM$3(coinDetailFlow),
                                new CombinedFlow(
                                        new CoinDetailVM$2(null),
                                        numistaFlow
                                )
                        )
                ),
                NativeAdBinder.viewModelScope(this)
        );

        // A second refresh cancels one still in progress, so only the latest refresh finishes.
        a_2.i(
                Coroutines.flatMapLatest(this.refreshFlow, new CoinDetailVM$special$$inlined$flatMapLatest$2(this, null)),
                NativeAdBinder.viewModelScope(this)
        );
    }
}
