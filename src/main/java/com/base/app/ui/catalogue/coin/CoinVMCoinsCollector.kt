/*
 * Stores each coins state into the view model's coinsState, replacing the previous one.
 */
package com.base.app.ui.catalogue.coin

import app.ui.state.UiState

class CoinVMCoinsCollector(private val viewModel: CoinVM) {
    suspend operator fun invoke(coinsState: UiState<Any>) {
        viewModel.coinsState.value = coinsState
    }
}
