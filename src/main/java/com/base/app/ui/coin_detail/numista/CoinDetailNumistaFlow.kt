package com.base.app.ui.coin_detail.numista

import com.base.data.domain.model.Coin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.ui.state.WebPageState
import app.ui.state.WebPageStateSuccess

/**
 * Loads the Numista coin detail for the latest coin id,
 * emitting an error state on failure.
 */
internal fun CoinDetailVM.coinDetailNumistaFlow(): Flow<WebPageState> {
    // flatMapLatest cancels the load for an older id when a new one arrives, so only the latest
    // coin's result is emitted.
    return coinIdFlow
        .flatMapLatest { detectCoinIntent ->
            remoteRepository.getCoinDetailNumista(detectCoinIntent.id)
                .map<Coin, WebPageState> { WebPageStateSuccess(it) }
                .catch { emitError(it) }
        }
}
