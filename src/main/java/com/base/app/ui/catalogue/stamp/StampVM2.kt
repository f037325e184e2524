package com.base.app.ui.catalogue.stamp

import app.ui.state.UiState

/**
 * Publishes the given state directly as the current stamp articles value.
 */
internal suspend inline fun StampVM.onStampArticles(state: UiState<Nothing>) {
    mutableStampArticles.value = state
}
