/*
 * Emits an error state for a failure, using "unknown error" when the throwable has no message.
 */
package com.base.app.ui.catalogue.stamp

import app.ui.state.UiState
import app.ui.state.UiStateError
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<UiState<Any>>.emitCatalogueError(error: Throwable) =
    emit(UiStateError(error.message ?: "unknown error"))
