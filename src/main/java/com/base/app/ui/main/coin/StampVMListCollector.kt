/*
 * Forwards each catalogue list it receives to the collector's h method.
 */
package com.base.app.ui.main.coin

import com.base.data.domain.model.Catalogue
import kotlinx.coroutines.flow.l_2

class StampVMListCollector(private val collector: l_2) {
    suspend operator fun invoke(value: List<Catalogue>) {
        collector.h(value)
    }
}
