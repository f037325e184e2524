package com.base.app.ui.main.coin

import com.base.data.domain.model.Catalogue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll

internal suspend fun NoteVM.loadCoinDetail(
	collector: FlowCollector<Any?>,
	it: Catalogue
) {
	// Stored first because detail handling later falls back to this catalogue's value.
	catalogue = it
	url = "https://www.lastdodo.com/" + it.originURL
	// Non-null asserted because url was assigned on the line above.
	val flow = repository.getCoinDetectDetail(url!!)

	// A failed lookup becomes an error event and ends only this lookup, so the next selection
	// still runs.
	collector.emitAll(flow.catch { handleDetailError(it) })
}
