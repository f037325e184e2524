/*
 * Accepts a value and ignores it, because the suspend body is empty.
 */
package com.base.app.ui.main.coin

import mf.d_2

class CatalogueStampsEmptyCollector {
    suspend fun invoke(value: d_2) {
    }
}
