/*
 * Builds the detail state for one coin from the flow that coinDetailNumistaFlow returns; that
 * helper receives this view model. An onStart step first emits a loading state, then each state is
 * stored in the local coinDetailFlow and afterwards passed to observeItemInCollection. A second
 * pipeline runs toggleFavorite for each coin sent to favoriteToggles. Both pipelines start in the
 * constructor on the view model scope and stop when that scope is cleared.
 */
package com.base.app.ui.coin_detail.numista;

import androidx.lifecycle.ViewModelKt;

import com.base.data.domain.model.Coin;
import com.base.data.domain.repository.LocalRepository;
import com.base.data.domain.repository.RemoteRepository;

import viewmodel.BaseViewModel;

import app.ui.state.WebPageState;
import coindetail.CoinIdEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Combines the locally stored coin detail with Numista data for the current coin id, and toggles
 * the favorite through favoriteToggles.
 */
public final class CoinDetailVM extends BaseViewModel {
    public final LocalRepository localRepository;
    public final RemoteRepository remoteRepository;
    /**
     * Read-only view of a flow that exists only inside the constructor, so the pipeline below is
     * its only writer in this class.
     */
    public final SharedFlow<WebPageState> coinDetailBox;
    /**
     * Kept public and mutable, unlike coinDetailFlow, so code outside the constructor can emit
     * into it while readers use inCollectionBox.
     */
    public final MutableSharedFlow<Boolean> inCollectionFlow;
    public final SharedFlow<Boolean> inCollectionBox;
    /**
     * Not collected directly in this constructor. coinDetailNumistaFlow, observeItemInCollection
     * and toggleFavorite each receive the whole view model, so they can reach it.
     */
    public final MutableSharedFlow<CoinIdEvent> coinIdFlow;
    public final MutableSharedFlow<Coin> favoriteToggles;

    public CoinDetailVM(
            LocalRepository localRepository,
            RemoteRepository remoteRepository
    ) {
        Intrinsics.checkNotNullParameter(localRepository, "localRepository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");

        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        // All four shared flows use no replay, one buffer slot and DROP_OLDEST, so emits never
        // suspend and an undelivered value is replaced by the next one.
        MutableSharedFlow<WebPageState> coinDetailFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.coinDetailBox = FlowKt.asSharedFlow(coinDetailFlow);
        this.inCollectionFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.inCollectionBox = FlowKt.asSharedFlow(this.inCollectionFlow);
        this.coinIdFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        this.favoriteToggles = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        Flow<WebPageState> numistaFlow = CoinDetailNumistaFlowKt.coinDetailNumistaFlow(this);

        FlowKt.launchIn(
                FlowKt.onEach(
                        FlowKt.onEach(
                                FlowKt.onStart(
                                        numistaFlow,
                                        (collector, cont) -> CoinDetailLoadingEmitterKt.emitLoadingState((FlowCollector) collector, cont)
                                ),
                                (state, cont) -> {
                                    // A state is stored here before observeItemInCollection sees
                                    // it, because chained onEach stages run in order for each
                                    // element.
                                    new CoinDetailStateSetter(coinDetailFlow).invoke(state);
                                    return Unit.INSTANCE;
                                }
                        ),
                        (state, cont) -> {
                            CoinDetailItemObserverKt.observeItemInCollection(this, state);
                            return Unit.INSTANCE;
                        }
                ),
                ViewModelKt.getViewModelScope(this)
        );

        // A second toggle cancels one still in progress, so only the latest toggle finishes.
        FlowKt.launchIn(
                FlowKt.flatMapLatest(
                        this.favoriteToggles,
                        (coin, cont) -> CoinDetailFavoriteFlowKt.toggleFavorite(this, coin, (Continuation) cont)
                ),
                ViewModelKt.getViewModelScope(this)
        );
    }
}
