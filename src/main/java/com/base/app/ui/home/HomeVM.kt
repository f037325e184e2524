/*
 * Loads the home screen data when the view model is created. A trigger starts the random coins
 * request, whose results become banners, while the discover list is collected straight from the
 * repository. Both are held in replay-1 shared flows, so a screen that subscribes later still gets
 * the latest value.
 */
package com.base.app.ui.home

import androidx.lifecycle.viewModelScope
import viewmodel.BaseViewModel
import coins.RandomCoinsFlow
import com.base.app.MainApplication
import com.base.data.domain.model.Discover
import com.base.data.domain.repository.RemoteRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class HomeVM(
    private val remoteRepository: RemoteRepository
) : BaseViewModel() {

    val banners: SharedFlow<BannerResponseModel>

    val discoverList: SharedFlow<List<Discover>>

    init {

        val bannersFlow = MutableSharedFlow<BannerResponseModel>(replay = 1)
        banners = bannersFlow.asSharedFlow()

        val discoverFlow = MutableSharedFlow<List<Discover>>(replay = 1)
        discoverList = discoverFlow.asSharedFlow()

        // This trigger is local and is emitted only once, below. With replay = 1 it keeps the
        // Unit, so tryEmit succeeds and the collector still receives it.
        val randomCoinsTrigger =
            MutableSharedFlow<Unit>(replay = 1)

        randomCoinsTrigger
            .flatMapLatest {
                RandomCoinsFlow(remoteRepository.getRandomCoins())
                    .catch { }
            }
            .onEach(bannersFlow::tryEmit)
            .launchIn(viewModelScope)

        remoteRepository
            .getDiscover(MainApplication.instance)
            .onEach(discoverFlow::tryEmit)
            .launchIn(viewModelScope)

        // Trigger the first random coins load
        randomCoinsTrigger.tryEmit(Unit)
    }
}
