package com.base.app.ui.coin_detail.numista

import androidx.lifecycle.viewModelScope
import com.base.data.domain.model.Coin
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.state.WebPageState
import app.ui.state.WebPageStateSuccess

/**
 * Observes collection updates and keeps inCollectionFlow in sync
 * with whether the loaded coin is in the collection.
 */
internal fun CoinDetailVM.observeItemInCollection(item: WebPageState) {
    // Only a success state carries a coin, so other states start no observation.
    if (item is WebPageStateSuccess) {
        // Throws ClassCastException if the success payload is not a Coin.
        val coinId: String = (item.data as Coin).id
        // Each call launches a new collector in viewModelScope that runs until the view model is
        // cleared.
        localRepository.coinCollections
            .catch { emitEmptyCollections(it) }
            .onEach { collections ->

                updateCoinInCollection(collections, coinId)

            }.launchIn(viewModelScope)

    }
}
