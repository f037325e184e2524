/*
 * Turns a detected coin's sale id into sale states emitted on the collector it extends, reading
 * the catalog sale through the view model's repository.
 */
package com.base.app.ui.coin_detail.detect

import com.base.data.domain.model.DetectDetail
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.ui.state.EbayState
import app.ui.state.EbayStateError
import app.ui.state.EbayStateLoading
import app.ui.state.EbayStateSuccess

internal class CatalogSaleFlatMapLatest(
    private val viewModel: CoinDetectDetailVM,
) {
    // Emits loading first, then the mapped sale; a failure becomes an error state.
    suspend operator fun FlowCollector<EbayState>.invoke(value: DetectDetail) {
        // This suspends until the sale flow completes. Because catch comes last, failures from the
        // fetch, the mapping or the loading emission all become error states, with "unknown error"
        // when the exception has no message.
        emitAll(
            flow = viewModel.remoteRepository
                .getCoinCatalogSale(value.saleId)
                .map<_, EbayState> { sale -> EbayStateSuccess(sale) }
                .onStart { emit(value = EbayStateLoading.instance) }
                .catch { emit(value = EbayStateError(it.message ?: "unknown error")) }
        )
    }
}
