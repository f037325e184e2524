/*
 * Pushes to inCollectionFlow whether the collection list holds a coin with id coinId.
 */
package com.base.app.ui.coin_detail.numista

import com.base.data.domain.model.Coin

internal fun CoinDetailVM.updateCoinInCollection(
    collections: List<Coin>,
    coinId: String
){
    // An empty list yields false.
    val isInCollection = collections.find { it.id == coinId } != null
    inCollectionFlow.tryEmit(isInCollection)

}
