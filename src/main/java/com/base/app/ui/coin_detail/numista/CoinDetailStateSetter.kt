package com.base.app.ui.coin_detail.numista

import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.state.DetectEvent

internal class CoinDetailStateSetter(
    private val receiver: MutableStateFlow<DetectEvent>
) {
    /**
     * Replaces the current state; a StateFlow drops an update equal to the value it already holds.
     */
    operator fun invoke(value: DetectEvent) {
        receiver.value = value
    }
}
