/*
 * Replaces the whole article list held in the state flow with newValue.
 */
package com.base.app.ui.catalogue.stamp

import com.base.data.domain.model.Discover
import kotlinx.coroutines.flow.MutableStateFlow

internal inline fun MutableStateFlow<List<Discover>>.setArticles(newValue: List<Discover>) {
    value = newValue
}
