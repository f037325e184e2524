/*
 * Saves the chosen catalogue entry and builds lastQuery by prefixing its originURL with a fixed
 * site address, then re-emits the repository's detail flow for it.
 */
package com.base.app.ui.catalogue.coin

import com.base.data.domain.model.Catalogue

import com.base.data.domain.model.DetectDetail

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CoinVMDetailFlatMap(private val viewModel: CoinVM) {
    suspend operator fun invoke(collector: FlowCollector<DetectDetail?>, it: Catalogue) {
        viewModel.apply {
            // Both fields are set before the fetch, because CoinVMDetectHandler reads them when
            // results arrive.
            this.selectedCatalogue = it
            lastQuery = "https://www.lastdodo.com/" + it.originURL
            collector.emitAll(remoteRepository.getCoinDetectDetail(lastQuery))
        }
    }
}
