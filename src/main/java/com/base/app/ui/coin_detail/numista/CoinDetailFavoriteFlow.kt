package com.base.app.ui.coin_detail.numista

import com.base.data.domain.model.Coin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

/**
 * Toggles the favorite state for a coin, then returns a flow
 * emitting Unit that swallows its own errors.
 */
internal suspend fun CoinDetailVM.toggleFavorite(coin: Coin): Flow<Unit> {
    // The toggle runs before the flow is built, so its exceptions reach the caller, not the catch
    // below.
    localRepository.toggleCoinFavorite(coin)
    return flowOf(Unit).catch { emitUnitOnError(it) }

}
