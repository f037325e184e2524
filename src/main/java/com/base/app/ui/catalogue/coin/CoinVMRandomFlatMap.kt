/*
 * Builds the random-coins flow by wrapping the repository's random coins in TransformingFlow with
 * variant 2. A no-op start hook runs first, and the Unit argument is ignored.
 */
package com.base.app.ui.catalogue.coin

import app.datastore.TransformingFlow

import app.ui.state.UiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class CoinVMRandomFlatMap(private val viewModel: CoinVM) {
    suspend operator fun invoke(collector: FlowCollector<UiState<Any>>, itList: Unit) {
        // Mapping variant 2 handles the random coins.
        val flow = TransformingFlow<UiState<Any>>(
            viewModel.remoteRepository.getRandomCoins().onStart { CoinVMRandomStart().invoke(this) },
            2
        ).catch { e -> CoinVMRandomErrorHandler().invoke(this, e) }
        // Because catch sits after TransformingFlow, upstream failures arrive here as UiStateError
        // instead of ending collection.
        collector.emitAll(flow)
    }
}
