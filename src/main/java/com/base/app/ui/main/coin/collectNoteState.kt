/*
 * Stores each received note state as the view model's current noteState.
 */
package com.base.app.ui.main.coin

import app.ui.state.NoteState

internal suspend fun NoteVM.collectNoteState(it: NoteState) {
	noteState.value = it
}
