package com.base.app.ui.coin_detail.detect;

import runtime.Checks;

import com.base.data.domain.repository.RemoteRepository;

import viewmodel.BaseViewModel;

import app.inject.AnalyticsLogger;
import app.inject.NativeAdBinder;

import kotlinx.coroutines.flow.a_2;
import kotlinx.coroutines.flow.i_2;
import kotlinx.coroutines.flow.internal.d_2;

import flows.StateBox;

import config.RemoteConfig;

import coroutine.Coroutines;

/**
 * Holds detection requests and the coins picked for them; every selection change drives a fresh
 * detection stream.
 */
public final class CoinDetectDetailVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    public final i_2 detectRequests;
    public final StateBox detectRequestBox;
    public final i_2 selectedCoins;

    public CoinDetectDetailVM(
            RemoteRepository remoteRepository,
            RemoteConfig remoteConfigManager
    ) {
        Checks.checkNotNullParameter("remoteRepository", remoteRepository);
        Checks.checkNotNullParameter("remoteConfigManager", remoteConfigManager);

        this.remoteRepository = remoteRepository;
        this.detectRequests = AnalyticsLogger.createFlow();
        this.detectRequestBox = new StateBox(this.detectRequests);
        this.selectedCoins = AnalyticsLogger.createFlow();
        // flatMapLatest drops the stream for the previous selection as soon as a new one arrives,
        // so only the latest selection's result reaches detectRequests.
        d_2 detectFlow = Coroutines.flatMapLatest(
                this.selectedCoins,
                new CoinDetectDetailVM$special$$inlined$flatMapLatest$1(null, this)
        );

        // Collected in viewModelScope, so the pipeline runs from construction until the view model
        // is cleared, with no subscriber needed.
        a_2.i(
                Coroutines.transform(
                        new CoinDetectDetailVM$2(this.detectRequests),
                        detectFlow
                ),
                NativeAdBinder.viewModelScope(this)
        );
    }
}
