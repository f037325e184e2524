package com.base.app.ui.coin_detail.detect

import kotlinx.coroutines.flow.MutableStateFlow
import state.EbayState

internal class DetectStateCollector(
    private val flow: MutableStateFlow<EbayState>,
) {
    suspend operator fun invoke(state: EbayState) {
        // Assigning value replaces the current state; an equal state triggers no new emission.
        flow.value = state
    }
}
