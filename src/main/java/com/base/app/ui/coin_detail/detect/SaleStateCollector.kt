package com.base.app.ui.coin_detail.detect

import app.ui.state.EbayState
import kotlinx.coroutines.flow.MutableSharedFlow

internal class SaleStateCollector(
    private val flow: MutableSharedFlow<EbayState>,
) {
    /**
     * tryEmit never suspends; a state it cannot deliver is dropped unreported.
     */
    suspend operator fun invoke(state: EbayState) {
        // A shared flow passes every state, so the same result can be shown again.
        flow.tryEmit(state)
    }
}
