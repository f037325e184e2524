/*
 * Forwards each value unchanged to the wrapped MappingCollector.
 */
package com.base.app.ui.catalogue.coin

import app.datastore.MappingCollector

class CoinVMRandomMapEmitter(private val collector : MappingCollector<Any?, *>) {
    suspend fun emit(it: Any?) {
        collector.emit(it)
    }
}
