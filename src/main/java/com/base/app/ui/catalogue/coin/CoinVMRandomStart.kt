package com.base.app.ui.catalogue.coin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Start hook for the random coins collection; it emits nothing.
 */
class CoinVMRandomStart {
    @Suppress("unused")
    suspend operator fun invoke(it: FlowCollector<*>) {
        // Nothing to do when collection starts.
    }
}
