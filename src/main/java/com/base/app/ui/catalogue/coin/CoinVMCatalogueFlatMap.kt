/*
 * Builds the catalogue flow for the "coin" category by wrapping the repository items in
 * TransformingFlow with variant 1. A no-op start hook runs first, and the Unit argument is
 * ignored.
 */
package com.base.app.ui.catalogue.coin

import app.datastore.TransformingFlow

import app.ui.state.UiState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onStart

class CoinVMCatalogueFlatMap(private val viewModel: CoinVM) {
    suspend operator fun invoke(collector: FlowCollector<UiState<Any>>, it: Unit) {
        // Mapping variant 1 handles the catalogue items.
        val flow = TransformingFlow<UiState<Any>>(
            viewModel.remoteRepository.getCatalogueItems("coin").onStart { CoinVMCatalogueStart().invoke(this) },
            1
        ).catch { e -> CoinVMCatalogueErrorHandler().invoke(this, e) }
        // Because catch sits after TransformingFlow, failures from both the repository and the
        // wrapping arrive here as UiStateError instead of ending collection.
        collector.emitAll(flow)
    }
}
