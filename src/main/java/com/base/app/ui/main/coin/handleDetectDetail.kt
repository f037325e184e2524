package com.base.app.ui.main.coin

import app.ui.state.WebPageStateParseError
import app.ui.state.WebPageStateSuccess
import com.base.data.domain.model.DetectDetail

/**
 * A null detail means the page could not be parsed, reported with the current url.
 */
internal suspend fun NoteVM.handleDetectDetail(it: DetectDetail?) {
	if (null == it) {
		events.tryEmit(WebPageStateParseError(url))
	} else {
		// Fall back to the catalogue's value when the detail has none
		if (it.value.isNullOrEmpty()) {
			// This mutates the received detail in place before it is sent.
			it.value = catalogue?.value
		}

		events.tryEmit(WebPageStateSuccess(it))
	}
}
