/*
 * Turns a thrown error into a WebPageStateError and emits it to the collector.
 */
package com.base.app.ui.coin_detail.numista

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.WebPageState
import app.ui.state.WebPageStateError

internal suspend fun FlowCollector<WebPageState>.emitError(error: Throwable) {
    // A null message becomes the fixed text "unknown error".
    emit(
        WebPageStateError(
            error.message ?: "unknown error"
        )
    )
}
