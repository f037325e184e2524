package com.base.data.domain.repository

import android.content.Context
import app.ui.state.Currency
import app.ui.state.EbayItem
import com.base.data.data.source.remote.request.PurchaseTrackingRequest
import com.base.data.data.source.remote.response.CatalogueResponse
import com.base.data.data.source.remote.response.CoinResponse
import com.base.data.data.source.remote.response.DetectCoinResponse
import com.base.data.data.source.remote.response.PurchaseTrackingResponse
import com.base.data.domain.model.Coin
import com.base.data.domain.model.CoinCatalogSale
import com.base.data.domain.model.DetectDetail
import com.base.data.domain.model.Discover
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Everything the screens read from the network and from the bundled lists; each call is a cold
 * flow that runs when collected.
 */
interface RemoteRepository {
    /**
     * Collecting the returned flow again runs the request again; callers that need one result
     * should collect once.
     */
    fun searchCoins(query: String, page: Int): Flow<CoinResponse>

    fun getRandomCoins(): Flow<CoinResponse>

    fun getDiscover(context: Context): Flow<List<Discover>>

    fun getBankNoteArticles(context: Context): Flow<List<Discover>>

    fun getStampArticles(context: Context): Flow<List<Discover>>

    fun getListPreferredCurrency(context: Context): Flow<List<Currency>>

    /**
     * Emits the rate as a Double for the pair of currency codes given.
     */
    fun getRateFromCurrency(fromCurrency: String, toCurrency: String): Flow<Double>

    fun getCoinDetailNumista(coinDetailUrl: String): Flow<Coin>

    fun getCatalogueItems(detailCoinUrl: String): Flow<List<CatalogueResponse>>

    /**
     * May emit null rather than fail, so collectors must handle a missing detail.
     */
    fun getCoinDetectDetail(url: String): Flow<DetectDetail?>

    fun getCoinCatalogSale(detailCoinUrl: String): Flow<List<CoinCatalogSale>>

    fun getListEbayItem(title: String, page: Int): Flow<List<EbayItem>>

    /**
     * Both pictures go in one call: file first, then reverse.
     */
    fun detectCoin(file: File, reverse: File): Flow<DetectCoinResponse>

    /**
     * The answer comes back as a flow, like every other call here.
     */
    fun postPurchaseTracking(purchaseTrackingRequest: PurchaseTrackingRequest): Flow<PurchaseTrackingResponse>
}
