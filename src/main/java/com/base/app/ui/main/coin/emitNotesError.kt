/*
 * Emits a UiStateError with the throwable's message, or "unknown error" when it has none.
 */
package com.base.app.ui.main.coin

import app.ui.state.UiStateError
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.emitNotesError(th: Throwable) {
	emit(UiStateError(th.message ?: "unknown error"))
}
