package com.base.app.ui.coin_detail.numista

import kotlinx.coroutines.flow.FlowCollector

/**
 * The cause is ignored, so the collector sees a normal Unit completion.
 */
internal suspend fun FlowCollector<Unit>.emitUnitOnError(cause: Throwable) {
    // Swallow the error and emit Unit instead.
    emit(Unit)
}
