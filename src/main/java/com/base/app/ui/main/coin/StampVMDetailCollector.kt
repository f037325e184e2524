package com.base.app.ui.main.coin

import com.base.data.domain.model.DetectDetail
import state.OpenUrl
import state.ShowDetail

class StampVMDetailCollector(private val vm: StampVM) {
    suspend operator fun invoke(value: DetectDetail?) {
        // Without a detail, the catalogue page URL is handed on instead
        if (value == null)
            vm.events.c(OpenUrl(vm.detailUrl))
        else {
            // Fall back to the catalogue's value when the detail has none
            if (value.value.isNullOrEmpty()) {
                // This writes into the detail object itself, so the ShowDetail event carries the
                // catalogue's value.
                value.value = vm.catalogue?.value
            }
            vm.events.c(ShowDetail(value))
        }
    }
}
