package com.base.app.ui.catalogue.stamp

import app.ui.state.UiState
import app.ui.state.UiStateSuccess
import com.base.data.data.source.remote.response.CatalogueResponse

// Wraps the loaded catalogue stamps in a successful state.
internal fun List<CatalogueResponse>.toStampsState(): UiState<Any> =
    UiStateSuccess(this)
