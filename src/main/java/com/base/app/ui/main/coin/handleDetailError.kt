/*
 * Reports a failed detail lookup as a WebPageStateError event, then logs its message.
 */
package com.base.app.ui.main.coin

import app.ui.state.WebPageStateError
import timber.log.Timber

internal suspend fun NoteVM.handleDetailError(th: Throwable) {
	events.tryEmit(WebPageStateError(th.message ?: "unknown error"))

	with(Timber) {
		e(th.message)
	}
}
