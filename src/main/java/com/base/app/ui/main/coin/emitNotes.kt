/*
 * Replaces a list state flow's current value with the given list.
 */
package com.base.app.ui.main.coin

import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun <T> MutableStateFlow<List<T>>.emitNotes(it: List<T>) {
	value = it
}
