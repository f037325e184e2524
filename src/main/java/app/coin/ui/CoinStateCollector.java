/*
 * Applies values from a coroutine flow to a CoinFragment's lists, with the mode fixed at
 * construction deciding how each value is read. Mode 0 treats values as UI states and fills the
 * coin adapter, while any other mode treats them as plain lists for the discover adapter. emit
 * never suspends and returns Unit in every branch.
 */
package app.coin.ui;

import ads.NativeAdItemKt;
import app.ui.state.UiState;
import app.ui.state.UiStateError;
import app.ui.state.UiStateInit;
import app.ui.state.UiStateLoading;
import app.ui.state.UiStateSuccess;

import com.base.app.ui.catalogue.coin.CoinFragment;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class CoinStateCollector implements FlowCollector {
    /**
     * 0 selects the UI state branch; every other value selects the plain list branch.
     */
    public final int mode;
    public final CoinFragment fragment;

    public CoinStateCollector(CoinFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                {
                    UiState uiState = (UiState) value;
                    // Init and Loading pass through untouched, so the loading view stays visible
                    // until a Success or Error state arrives.
                    if (!Objects.equals(uiState, UiStateInit.instance)
                            && !Objects.equals(uiState, UiStateLoading.instance)) {
                        if (uiState instanceof UiStateSuccess) {
                            CoinFragment.hideLoadingView(fragment);
                            // The success data is merged with an empty ad list using the fixed
                            // arguments 2, 3 and 5 before it reaches the adapter.
                            List list = NativeAdItemKt.mixWithAds(
                                    (List) ((UiStateSuccess) uiState).data, EmptyList.INSTANCE, 2, 3, 5);
                            fragment.coinAdapter.getValue().submitList(list);
                        } else if (uiState instanceof UiStateError) {
                            CoinFragment.hideLoadingView(fragment);
                        }
                    }
                    return unit;
                }
            default:
                {
                    // Unchecked cast: a value that is not a List throws ClassCastException here.
                    List list = (List) value;
                    fragment.discoverAdapter.getValue().submitList(list);
                    return unit;
                }
        }
    }
}
