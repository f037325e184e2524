/*
 * Emits a success state wrapping the given list, unchanged, into the view model's state.
 */
package com.base.app.ui.gemini_detect.banknote.detail

import app.ui.state.CurrencyStateSuccess
import viewmodel.NoteDetailVM

suspend fun NoteDetailVM.emitCurrencyStateSuccess(list: List<Any>) {
    state.emit(CurrencyStateSuccess(list))
}
