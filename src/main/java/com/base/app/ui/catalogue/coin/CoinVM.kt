package com.base.app.ui.catalogue.coin

import app.ui.state.WebPageState
import app.ui.state.UiState
import app.ui.state.UiStateInit
import androidx.lifecycle.viewModelScope
import com.base.app.MainApplication
import com.base.data.domain.model.Catalogue
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.repository.RemoteRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import viewmodel.BaseViewModel

/**
 * View model of the coin tab: the "coin" catalogue rows, a grid of random coins, the discover
 * articles, and the detail lookup of a tapped catalogue item. Every pipeline runs in
 * viewModelScope.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CoinVM(val remoteRepository: RemoteRepository) : BaseViewModel() {
    /** The random coins (CoinVMRandomFlatMap, variant 2: the coin list). */
    val coinsState = MutableStateFlow<UiState<Any>>(UiStateInit.instance)

    /** The catalogue rows (CoinVMCatalogueFlatMap, variant 1: the CatalogueResponse list). */
    val catalogueState = MutableStateFlow<UiState<Any>>(UiStateInit.instance)

    /**
     * The discover articles; each repository emission replaces the whole list.
     */
    val discover = MutableStateFlow<List<Any>>(emptyList())

    /** Result of a detail lookup; one buffered slot so tryEmit never drops it. */
    val searchQueryFlow = MutableSharedFlow<WebPageState>(extraBufferCapacity = 1)

    /** Catalogue items the user tapped; each starts a lookup, a newer one replaces the running one. */
    val catalogueSelections = MutableSharedFlow<Catalogue>(extraBufferCapacity = 1)

    var lastQuery = ""

    var selectedCatalogue: Catalogue? = null

    /**
     * All four pipelines start when the view model is created and stop when viewModelScope is
     * cancelled.
     */
    init {
        // The catalogue and random-coin flows each run once; nothing here restarts them after a
        // failure.
        flow<UiState<Any>> { CoinVMCatalogueFlatMap(this@CoinVM)(this, Unit) }
            .onEach { CoinVMCatalogueCollector(this@CoinVM)(it) }
            .launchIn(viewModelScope)

        flow<UiState<Any>> { CoinVMRandomFlatMap(this@CoinVM)(this, Unit) }
            .onEach { CoinVMCoinsCollector(this@CoinVM)(it) }
            .launchIn(viewModelScope)

        // The application instance is passed as the context, so no activity is held by this
        // request.
        remoteRepository.getDiscover(MainApplication.instance)
            .onEach { CoinVMListReference(discover)(it) }
            .launchIn(viewModelScope)

        // The catch sits inside each lookup, so a failed lookup does not end the selections.
        catalogueSelections.flatMapLatest { catalogue ->
            flow<DetectDetail?> { CoinVMDetailFlatMap(this@CoinVM)(this, catalogue) }
                .onStart { CoinVMStartAction()(this) }
                .catch { CoinVMErrorHandler(this@CoinVM)(this, it) }
        }.onEach { CoinVMDetectHandler(this@CoinVM)(it) }
            .launchIn(viewModelScope)
    }
}
