package com.base.app.ui.catalogue.stamp

import state.UiState

/**
 * Publishes the given state directly as the current stamp articles value.
 */
private suspend inline fun StampViewModel.onStampArticles(state: UiState<Nothing>) {
    mutableStampArticles.value = state
}
