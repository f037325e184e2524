/*
 * Emits the single shared loading state instance into the view model's state.
 */
package com.base.app.ui.gemini_detect.banknote.detail

import app.ui.state.CurrencyStateLoading
import viewmodel.NoteDetailVM

suspend fun NoteDetailVM.emitCurrencyStateLoading() {
    state.emit(CurrencyStateLoading.instance)
}
