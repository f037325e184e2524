package com.base.app.ui.gemini_detect.stamp.detail

import app.ui.state.CurrencyStateSuccess
import app.ui.state.EbayItem


/**
 * Emit Success state to the stateFlow
 *
 * @param result The result to be emitted
 */
internal suspend fun StampDetailVM.emitSuccess(result: List<EbayItem?>) {
  // The list may contain null entries; they are passed through unchanged.
  stateFlow.emit(CurrencyStateSuccess(result))
}
