/*
 * Emits a LoadError with the error's message, or "unknown error" if null.
 */
package com.base.app.ui.main.coin

import mf.d_2
import state.LoadError

class CatalogueStampsErrorHandler {
    suspend fun invoke(collector: d_2, e: Throwable) {
        collector.emit(LoadError(e.message ?: "unknown error"))
    }
}
