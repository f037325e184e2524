/*
 * Replaces the wrapped state flow's value with each received list, so collectors see the latest.
 */
package com.base.app.ui.catalogue.coin

import kotlinx.coroutines.flow.MutableStateFlow

class CoinVMListReference(private val receiver: MutableStateFlow<List<Any>>) {
    suspend operator fun invoke(itList: List<Any>) {
        receiver.value = itList
    }
}
