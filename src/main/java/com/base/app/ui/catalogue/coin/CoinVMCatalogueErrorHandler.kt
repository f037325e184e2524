/*
 * Turns a catalogue flow failure into a UiStateError emitted downstream, using the exception
 * message or "unknown error" when it is null.
 */
package com.base.app.ui.catalogue.coin

import app.ui.state.UiState

import app.ui.state.UiStateError

import kotlinx.coroutines.flow.FlowCollector

class CoinVMCatalogueErrorHandler {
    suspend operator fun invoke(it: FlowCollector<UiState<Any>>, e: Throwable) {
        it.emit(UiStateError(e.message ?: "unknown error"))
    }
}
