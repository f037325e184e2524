/*
 * Records the result, sets the label's top bit, then returns what collector.emit(null) returns.
 */
package com.base.app.ui.main.coin

import s1.k_2

class CatalogueStampsMapContinuation(private val collector: k_2) {
    var result: Any? = null
    var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return collector.emit(null)
    }
}
