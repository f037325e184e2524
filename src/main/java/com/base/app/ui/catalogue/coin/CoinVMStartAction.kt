package com.base.app.ui.catalogue.coin

import kotlinx.coroutines.flow.FlowCollector

/**
 * Start hook for the collection; it emits nothing.
 */
class CoinVMStartAction {
    @Suppress("unused")
    suspend operator fun invoke(it: FlowCollector<*>) {
        // Nothing to do when collection starts.
    }
}
