package network

import com.base.data.data.source.remote.request.PurchaseTrackingRequest
import com.base.data.data.source.remote.response.CatalogueResponse
import com.base.data.data.source.remote.response.CoinResponse
import com.base.data.data.source.remote.response.DetectCoinResponse
import com.base.data.data.source.remote.response.PurchaseTrackingResponse
import com.base.data.domain.model.Coin
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The backend's coin API (relative to the base URL) and the absolute-URL calls for pages, the
 * recognition service and purchase tracking.
 */
interface ApiService {
    @GET
    suspend fun fetch(@Url url: String): ResponseBody

    @GET
    suspend fun getCoinCatalogSale(@Url url: String): ResponseBody

    @GET
    suspend fun getCoinDetectDetail(@Url url: String): ResponseBody

    /**
     * These relative paths resolve against the base URL, which Retrofit requires to end with a
     * slash.
     */
    @GET("coins/search")
    suspend fun searchCoins(@Query("q") query: String, @Query("page") page: Int): CoinResponse

    @GET("coins/random")
    suspend fun getRandomCoins(): CoinResponse

    @GET("coins/{id}")
    suspend fun getCoinDetailNumista(@Path("id") id: String): Coin

    @GET("catalogue")
    suspend fun getCatalogueItems(@Query("type") type: String): List<CatalogueResponse>

    @Multipart
    @POST
    suspend fun detectCoin(@Url url: String, @Part file: MultipartBody.Part): DetectCoinResponse

    /**
     * test is sent in the query string as true or false. The request goes in the body through the
     * configured converter.
     */
    @POST
    suspend fun postPurchaseTracking(
        @Url url: String,
        @Query("test") test: Boolean,
        @Body request: PurchaseTrackingRequest,
    ): PurchaseTrackingResponse
}
