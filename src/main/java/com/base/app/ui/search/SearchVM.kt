package com.base.app.ui.search

import androidx.activity.q_2
import com.base.data.domain.repository.RemoteRepository
import ff.j_2
import ff.k_2
import k4.c_2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import u4.l_2
import u4.m_2

class SearchVM(private val remoteRepository: RemoteRepository) : c_2() {

    /**
     * No replay, so a collector only sees states emitted after it subscribes.
     */
    val results: SharedFlow<SearchState>
    /**
     * Callers emit search text here; with no replay, a query sent before the pipeline collects is
     * not kept.
     */
    val query: MutableSharedFlow<String>

    init {
        val mutableResults = MutableSharedFlow<SearchState>()
        results = mutableResults.asSharedFlow()
        query = MutableSharedFlow()

        // Each new query cancels the search still running for the previous one
        @OptIn(ExperimentalCoroutinesApi::class)
        val searchTransform = query.flatMapLatest {
            k_2(j_2({ }, m_2(l_2(remoteRepository.searchCoins(it, 0)))), { })
        }

        // Collection starts in init, so queries are searched whether or not anything observes
        // results yet.
        searchTransform.onEach(mutableResults::tryEmit).launchIn(q_2.h(this))
    }
}
