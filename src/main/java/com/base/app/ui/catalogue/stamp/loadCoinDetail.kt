package com.base.app.ui.catalogue.stamp

import com.base.data.domain.model.Catalogue
import kotlinx.coroutines.flow.catch

/**
 * Stores the catalogue and query first so later detail handling can use them.
 */
internal suspend inline fun StampVM.loadCoinDetail(catalogue: Catalogue) = apply {
    selectedCatalogue = catalogue
    // For originURL "x/1", the query is the base URL followed by "x/1"; no separator is added.
    query = "https://www.lastdodo.com/" + catalogue.originURL
}.let {
    // A failed lookup becomes an error event and ends only this lookup.
    remoteRepository.getCoinDetectDetail(query).catch { onStampError(it) }
}
