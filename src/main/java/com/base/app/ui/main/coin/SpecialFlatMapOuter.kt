package com.base.app.ui.main.coin

import mf.d_2
import mf.f_2
import mf.g_2
import s1.l_2

class SpecialFlatMapOuter(private val vm: StampVM) {
    // Loads the stamp catalogue; a failure is emitted as an error state
    suspend operator fun invoke(collector: d_2, value: Any?) {
        com.google.android.play.core.appupdate.b_2.y(
            g_2(
                l_2(
                    f_2(
                        CatalogueStampsEmptyCollector()::invoke,
                        vm.repository.getCatalogueItems("stamp")
                    ), 6
                ), CatalogueStampsErrorHandler()::invoke
            ), collector
        )
    }
}
