/*
 * Maps each list of "stamp" catalogue items to a success state; a failure becomes one final error
 * state.
 */
package com.base.app.ui.catalogue.stamp

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

internal suspend inline fun StampVM.transformCatalogueStamps() =
    remoteRepository.getCatalogueItems("stamp").onStart {
        ignoreCatalogueStampsUpdate()
    }.map {
        it.toStampsState()
    }.catch {
        emitCatalogueError(it)
    }
