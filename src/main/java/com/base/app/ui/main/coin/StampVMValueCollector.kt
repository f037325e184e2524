/*
 * Passes each StampsState it receives to the view model's stampsState.h.
 */
package com.base.app.ui.main.coin

import state.StampsState

class StampVMValueCollector(private val vm: StampVM) {
    suspend operator fun invoke(value: StampsState) {
        vm.stampsState.h(value)
    }
}
