package com.base.app.ui.main.coin

import com.base.data.domain.model.Catalogue
import com.google.android.gms.internal.measurement.u1_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private suspend fun CoinDetailViewModel.loadCoinDetail(
	collector: FlowCollector<Any?>,
	it: Catalogue
) {
	// Stored first because detail handling later falls back to this catalogue's value.
	catalogue = it
	url = u1_2.h("https://www.lastdodo.com/", it.originURL)
	// Non-null asserted because url was assigned on the line above.
	val flow = repository.getCoinDetectDetail(url!!)

	collector.emitAll(flow)
}
