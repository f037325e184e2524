package com.base.app.ui.coin_detail.numista

import com.base.data.domain.model.Coin
import kotlinx.coroutines.flow.FlowCollector

/**
 * On collection observe error, emit an empty list.
 */
internal suspend fun FlowCollector<List<Coin>>.emitEmptyCollections(cause: Throwable) {
    // Treats a failed read as "not in collection", so the flag becomes false.
    emit(emptyList())
}
