/*
 * Keeps a stream of coin selections and turns each one into sale states. selectedCoins feeds
 * transformLatest, and the work for each selection is done by CatalogSaleFlatMapLatest with this
 * view model. SaleStateCollector pushes every resulting state into saleStates, and the states are
 * exposed through saleStateBox. The pipeline starts in the constructor on the view model scope, so
 * it runs until that scope is cleared and needs no separate start call.
 */
package com.base.app.ui.coin_detail.detect;

import androidx.lifecycle.ViewModelKt;

import com.base.data.domain.model.DetectDetail;
import com.base.data.domain.repository.RemoteRepository;

import viewmodel.BaseViewModel;

import app.ui.state.EbayState;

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
 * Holds sale states and the coins picked for them; every selection change drives a fresh
 * sale lookup.
 */
public final class CoinDetectDetailVM extends BaseViewModel {
    public final RemoteRepository remoteRepository;
    public final MutableSharedFlow<EbayState> saleStates;
    /**
     * Read-only view of saleStates, so subscribers can observe it but not emit into it.
     */
    public final SharedFlow<EbayState> saleStateBox;
    public final MutableSharedFlow<DetectDetail> selectedCoins;

    public CoinDetectDetailVM(
            RemoteRepository remoteRepository,
            RemoteConfig remoteConfigManager
    ) {
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(remoteConfigManager, "remoteConfigManager");

        this.remoteRepository = remoteRepository;
        // No replay, one buffer slot and DROP_OLDEST: emits never suspend, and a newer value
        // replaces one not yet delivered. A collector that subscribes late sees only the values
        // emitted after it joins.
        this.saleStates = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.saleStateBox = FlowKt.asSharedFlow(this.saleStates);
        this.selectedCoins = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // transformLatest drops the stream for the previous selection as soon as a new one arrives,
        // so only the latest selection's result reaches saleStates.
        Flow<EbayState> saleFlow = FlowKt.transformLatest(
                this.selectedCoins,
                (collector, value, cont) -> new CatalogSaleFlatMapLatest(this).invoke((FlowCollector) collector, value, cont)
        );

        FlowKt.launchIn(
                FlowKt.onEach(
                        saleFlow,
                        (state, cont) -> new SaleStateCollector(this.saleStates).invoke(state, cont)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
