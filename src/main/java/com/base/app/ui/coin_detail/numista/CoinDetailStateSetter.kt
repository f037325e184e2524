package com.base.app.ui.coin_detail.numista

import kotlinx.coroutines.flow.MutableSharedFlow
import app.ui.state.WebPageState

internal class CoinDetailStateSetter(
    private val receiver: MutableSharedFlow<WebPageState>
) {
    /**
     * Passes the state on; a shared flow also passes a state equal to the previous one.
     */
    operator fun invoke(value: WebPageState) {
        receiver.tryEmit(value)
    }
}
