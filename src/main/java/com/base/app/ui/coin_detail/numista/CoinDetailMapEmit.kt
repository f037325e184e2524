/*
 * Emits the given value unchanged to the collector, for any element type.
 */
package com.base.app.ui.coin_detail.numista

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun <T> FlowCollector<T>.mapEmit(result: T) {
    emit(result)
}
