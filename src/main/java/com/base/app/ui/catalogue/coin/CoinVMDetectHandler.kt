/*
 * Publishes detail results to searchQueryFlow. A null detail becomes a parse error carrying
 * lastQuery. A detail with a null or empty value takes the selected catalogue's value before
 * success is emitted. tryEmit's result is ignored.
 */
package com.base.app.ui.catalogue.coin

import app.ui.state.WebPageStateParseError

import app.ui.state.WebPageStateSuccess

import com.base.data.domain.model.DetectDetail

class CoinVMDetectHandler(private val viewModel: CoinVM) {
    suspend operator fun invoke(detail: DetectDetail?) {
        if (detail == null) {
            viewModel.searchQueryFlow.tryEmit(WebPageStateParseError(viewModel.lastQuery))
        } else {
            if (detail.value.isNullOrEmpty()) {
                detail.value = viewModel.selectedCatalogue?.value
            }
            viewModel.searchQueryFlow.tryEmit(WebPageStateSuccess(detail))
        }
    }
}
