package com.base.app.ui.catalogue.stamp

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Replaces the whole stamp list; items are not merged or appended.
 */
private inline fun MutableStateFlow<List<GenericItem>>.setStamps(newValue: List<GenericItem>) {
    value = newValue
}
