/*
 * Forwards the repository's banknote catalogue lists to the collector as UiStateSuccess values,
 * and ends with a UiStateError if the flow fails.
 */
package com.base.app.ui.main.coin

import app.ui.state.UiStateSuccess
import com.base.data.data.source.remote.response.CatalogueResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal suspend fun NoteVM.loadCatalogueNotes(collector: FlowCollector<Any?>) {
	val flow = repository.getCatalogueItems("banknote")

	collector.emitAll(
		flow.onStart {
			ignoreCollector()
		}.map<List<CatalogueResponse>, Any?> {
			UiStateSuccess(it)
		}.catch {
			emitNotesError(it)
		}
	)
}
