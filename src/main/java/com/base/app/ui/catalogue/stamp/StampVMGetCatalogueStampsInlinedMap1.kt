package com.base.app.ui.catalogue.stamp

import state.UiState
import state.UiStateSuccess

// Wraps the loaded catalogue stamps in a successful state.
internal fun List<CatalogueGen>.toStampsState(): UiState<List<CatalogueGen>> =
    UiStateSuccess(this)
