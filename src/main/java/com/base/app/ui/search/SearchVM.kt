/*
 * Turns each string pushed into query into search states: it calls remoteRepository.searchCoins
 * with that string and 0, wraps the result in TransformingFlow, and republishes every state
 * through a private shared flow exposed read-only as results. The pipeline starts once in init on
 * viewModelScope.
 */
package com.base.app.ui.search

import androidx.lifecycle.viewModelScope
import app.datastore.TransformingFlow
import com.base.data.domain.model.Coin
import com.base.data.domain.repository.RemoteRepository
import viewmodel.BaseViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SearchVM(private val remoteRepository: RemoteRepository) : BaseViewModel() {

    val results: SharedFlow<SearchState>
    val query: MutableSharedFlow<String>

    /** The coins of each successful search (only successes reach [results]). */
    val coins: Flow<List<Coin>> get() = results.map { (it as SearchStateSuccess).data }

    init {
        // One extra buffer slot lets tryEmit hand over a state without suspending while collectors
        // are busy.
        val mutableResults = MutableSharedFlow<SearchState>(extraBufferCapacity = 1)
        results = mutableResults.asSharedFlow()
        // Same one-slot buffer, so callers can tryEmit a query without suspending.
        query = MutableSharedFlow(extraBufferCapacity = 1)

        // Each new query cancels the search still running for the previous one
        @OptIn(ExperimentalCoroutinesApi::class)
        val searchTransform = query.flatMapLatest {
            TransformingFlow<SearchState>(TransformingFlow<List<Coin>>(remoteRepository.searchCoins(it, 0), 7), 8).onStart { }.catch { }
        }

        // tryEmit's false result is ignored, so a state is dropped when the buffer is full.
        searchTransform.onEach(mutableResults::tryEmit).launchIn(viewModelScope)
    }
}
