package com.base.app.ui.catalogue.stamp

import app.ui.state.UiState

/**
 * Publishes the given state directly as the current catalogue state value.
 */
internal suspend inline fun StampVM.onCatalogueState(state: UiState<Nothing>) {
    // Overwrites any earlier state; collectors see only the latest.
    mutableCatalogueState.value = state
}
