/*
 * Sends ShowError with the message or "unknown error", then calls g_2.b.
 */
package com.base.app.ui.main.coin

import b9.g_2
import state.ShowError

class StampVMErrorHandler(private val vm: StampVM) {
    suspend operator fun invoke(e: Throwable) {
        vm.events.c(ShowError(e.message ?: "unknown error"))
        g_2.b(arrayOf<Any>())
    }
}
