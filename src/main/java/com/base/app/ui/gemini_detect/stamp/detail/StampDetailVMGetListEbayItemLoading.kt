package com.base.app.ui.gemini_detect.stamp.detail

import app.ui.state.CurrencyStateLoading


/**
 * Emit Loading state to the stateFlow
 */
internal suspend fun StampDetailVM.emitLoading() {
  // Suspends until the state flow accepts the value, so the loading state is not dropped.
  stateFlow.emit(CurrencyStateLoading.instance)
}
