package com.base.app.ui.main.coin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Left empty so starting the flow emits nothing before real items.
 */
internal suspend fun FlowCollector<Any?>.ignoreEvent() {
	// Nothing to do when the flow starts.
}
