/*
 * Exposes the stored coin collections as state that starts as an empty list, begins collecting on
 * the first subscriber and then keeps collecting while viewModelScope lives.
 */
package com.base.app.ui.collection

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import com.base.data.domain.repository.LocalRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.stateIn

/**
 * The repository is a plain constructor parameter, used only to build the flow, so no reference to
 * it is kept as a property.
 */
class CollectionVM(localRepository: LocalRepository) : BaseViewModel() {
    // Errors from the repository fall back to an empty list.
    val coinCollections = localRepository.getCoinCollections().catch { emit(emptyList()) }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = emptyList()
    )
}
