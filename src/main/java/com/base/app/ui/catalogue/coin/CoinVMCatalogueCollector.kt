package com.base.app.ui.catalogue.coin

import app.ui.state.UiState

/**
 * Pushes each catalogue state into the view model's catalogue state flow unchanged.
 */
class CoinVMCatalogueCollector(private val viewModel: CoinVM){
    /**
     * Each state replaces the previous value; StateFlow skips it only when it equals the current
     * one.
     */
    suspend operator fun invoke(catalogueState: UiState<Any>) {
        viewModel.catalogueState.value = catalogueState
    }
}
