package com.base.app.ui.search

import com.base.data.domain.model.Coin

/** What a coin search produced; only a successful search reaches the screen. */
sealed interface SearchState

/** The coins the backend returned for the query. */
data class SearchStateSuccess(val data: List<Coin>) : SearchState
