/*
 * Emits the shared WebPageStateLoading instance to a collector of page states.
 */
package com.base.app.ui.coin_detail.numista

import kotlinx.coroutines.flow.FlowCollector
import app.ui.state.WebPageState
import app.ui.state.WebPageStateLoading

internal suspend fun FlowCollector<WebPageState>.emitLoadingState() {
    emit(
        WebPageStateLoading.instance
    )
}
