package com.base.app.ui.main.coin

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

private suspend fun CoinDetailViewModel.loadCatalogueNotes(collector: FlowCollector<Any?>) {
	val flow = repository.getCatalogueItems("banknote")

	collector.emitAll(
		flow.onStart {
			ignoreCollector()
		}.map<NoteCatalogueItem, Any?> {
			mapNote(it)
		}.catch {
			emitNotesError(it)
		}
	)
}
