@file:JvmName("PurchaseTracking")

package com.base.app.ui.purchase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn

/** Collects [flow] in [scope], dropping its failures: tracking never disturbs the screen. */
fun launchIgnoringErrors(flow: Flow<*>, scope: CoroutineScope) {
    // An upstream failure quietly ends this collection instead of reaching the scope's exception
    // handling.
    flow.catch { }.launchIn(scope)
}
