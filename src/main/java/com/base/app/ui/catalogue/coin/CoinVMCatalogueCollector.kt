package com.base.app.ui.catalogue.coin

import app.ui.state.UiState

/**
 * Pushes each detail state into the view model's detail state flow unchanged.
 */
class CoinVMDetailCollector(private val viewModel: CoinVM){
    suspend operator fun invoke(detailState: UiState<Any>) {
        viewModel.detailState.value = detailState
    }
}
