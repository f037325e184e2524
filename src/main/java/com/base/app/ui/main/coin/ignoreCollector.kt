package com.base.app.ui.main.coin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Empty start hook, so nothing is emitted ahead of the first note.
 */
internal suspend fun FlowCollector<*>.ignoreCollector() {
	// Nothing to do when the flow starts.
}
