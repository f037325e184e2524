package com.base.app.ui.catalogue.stamp

import com.base.data.domain.model.Catalogue

/**
 * Stores the catalogue and query first so later detail handling can use them.
 */
private suspend inline fun StampViewModel.loadCoinDetail(catalogue: Catalogue) = apply {
    selectedCatalogue = catalogue
    query = "https://www.lastdodo.com/" + catalogue.originURL
}.let {
    remoteRepository.getCoinDetectDetail(query)
}
