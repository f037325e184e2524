package com.base.app.ui.coin_detail

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import com.base.data.domain.model.Coin
import com.base.data.domain.repository.LocalRepository
import com.base.data.domain.repository.RemoteRepository
import detail.DetailRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import state.UiState

class CoinDetailVM(
    val localRepository: LocalRepository,
    val remoteRepository: RemoteRepository,
) : BaseViewModel() {
    /**
     * With no replay or buffer, emit waits for the collectors there are, and a state sent while
     * none collects is dropped.
     */
    private val pathChannel = MutableSharedFlow<UiState<Coin>>()
    val pathRequests = pathChannel.asSharedFlow()

    /**
     * Emits true when the loaded coin's id is found among the locally stored collections, false
     * otherwise.
     */
    val idRequestChannel = MutableSharedFlow<Boolean>()
    val idRequestFlow = idRequestChannel.asSharedFlow()

    val detailRequests = MutableSharedFlow<DetailRequest>()
    /**
     * Each emitted coin asks the local repository to flip its favorite state; a newer toggle
     * cancels a pending one.
     */
    val favoriteToggles = MutableSharedFlow<Coin>()

    /** The collection check of the last loaded coin, cancelled when another coin loads. */
    private var collectionsJob: Job? = null

    init {
        // Each request loads the coin either by id or by path; a newer request cancels the older one.
        detailRequests
            .flatMapLatest { request ->
                if (!request.useId) {
                    // When useId is false, request.value is treated as a path rather than an id.
                    remoteRepository.getCoinDetailByPath(request.value)
                        .map<Coin, UiState<Coin>> { UiState.Success(it) }
                        .catch { emit(UiState.Error(it)) }
                } else {
                    remoteRepository.getCoinDetailById(request.value)
                        .map<Coin, UiState<Coin>> { UiState.Success(it) }
                        .catch { emit(UiState.Error(it)) }
                }
            }
            .onStart { emit(UiState.Loading) }
            .onEach(pathChannel::emit)
            .onEach { state ->
                if (state is UiState.Success) {
                    val coinId = state.data.id
                    // Each Success starts a separate collection in viewModelScope; repository
                    // errors are treated as an empty list, so the coin counts as not stored.
                    // The previous coin's collection is cancelled first.
                    collectionsJob?.cancel()
                    collectionsJob = localRepository.getCoinCollections()
                        .catch { emit(emptyList()) }
                        .onEach { coins -> idRequestChannel.emit(coins.any { it.id == coinId }) }
                        .launchIn(viewModelScope)
                }
            }
            .launchIn(viewModelScope)

        favoriteToggles
            .flatMapLatest { coin ->
                localRepository.toggleCoinFavorite(coin)
                flowOf(Unit).catch { emit(Unit) }
            }
            .launchIn(viewModelScope)
    }
}
