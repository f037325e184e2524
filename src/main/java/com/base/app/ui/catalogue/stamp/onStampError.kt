package com.base.app.ui.catalogue.stamp

import app.ui.state.WebPageStateError
import timber.log.Timber

/**
 * Sends the event without suspending; tryEmit drops it if the flow cannot accept.
 */
internal suspend inline fun StampVM.onStampError(error: Throwable) {
    events.tryEmit(WebPageStateError(error.message ?: "unknown error"))
    // Only the message is logged, not the throwable, so no stack trace is recorded.
    Timber.e(error.message)

}
