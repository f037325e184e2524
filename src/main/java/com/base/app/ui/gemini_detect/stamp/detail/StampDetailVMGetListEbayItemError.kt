package com.base.app.ui.gemini_detect.stamp.detail

import app.ui.state.CurrencyStateError


/**
 * Emit Error state to the stateFlow
 *
 * @param error The error to be emitted
 */
internal suspend fun StampDetailVM.emitError(error: Throwable) {
  // A null exception message still produces a readable error state rather than a null string.
  stateFlow.emit(CurrencyStateError(error.message ?: "Unknown error"))
}
