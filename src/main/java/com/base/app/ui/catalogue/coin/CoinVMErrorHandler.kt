/*
 * Emits WebPageStateError with the failure message, or "unknown error", to searchQueryFlow and
 * logs it with Timber, ignoring the given collector.
 */
package com.base.app.ui.catalogue.coin

import app.ui.state.WebPageStateError

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

class CoinVMErrorHandler(private val viewModel: CoinVM) {
    suspend operator fun invoke(it: FlowCollector<*>, error: Throwable) {
        viewModel.searchQueryFlow.tryEmit(WebPageStateError(error.message ?: "unknown error"))
        Timber.e(error.message)
    }
}
