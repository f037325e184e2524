/*
 * Emits an error state holding the throwable's message, or "Unknown error" when that message is
 * null.
 */
package com.base.app.ui.gemini_detect.banknote.detail

import app.ui.state.CurrencyStateError
import viewmodel.NoteDetailVM

suspend fun NoteDetailVM.emitCurrencyStateError(error: Throwable) {
    state.emit(CurrencyStateError(error.message ?: "Unknown error"))
}
