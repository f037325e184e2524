package coins

import com.base.app.ui.home.BannerResponseModel
import com.base.data.data.source.remote.response.CoinResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The random coins as home banners: each answer of [upstream] becomes one banner. */
class RandomCoinsFlow(private val upstream: Flow<CoinResponse>) : Flow<BannerResponseModel> {
    override suspend fun collect(collector: FlowCollector<BannerResponseModel>) {
        // Every response becomes one banner; none are filtered, and they run in the collector's
        // context.
        upstream.collect { collector.emit(BannerResponseModel(it.data)) }
    }
}
