package app.datastore

import app.ui.state.EbayItem
import com.base.app.ui.search.SearchStateSuccess
import app.ui.state.EbayStateSuccess
import app.ui.state.UiStateSuccess
import app.ui.state.WebPageStateSuccess
import com.base.app.utility.billing.manager.BillingPref
import com.base.data.data.source.remote.response.CoinResponse
import com.base.data.domain.model.Coin
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted value to the downstream type; [index] selects which mapping applies.
 */
class MappingCollector<T, R>(
    val delegate: FlowCollector<R>,
    val index: Int
) :
    FlowCollector<T> {
    /**
     * Casts to R are unchecked because of type erasure, so only the cast of value to a concrete
     * type is checked at runtime; a mismatch there throws ClassCastException.
     */
    override suspend fun emit(value: T) = when (index) {
        1 -> delegate.emit(UiStateSuccess((value as List<Coin>)) as R)

        2 -> delegate.emit(UiStateSuccess((value as CoinResponse).data) as R)

        3 -> delegate.emit(UiStateSuccess((value as List<Coin>)) as R)


        4 -> delegate.emit(EbayStateSuccess((value as List<EbayItem>)) as R)
        5 -> delegate.emit(WebPageStateSuccess((value as Coin)) as R)
        6 -> delegate.emit(UiStateSuccess(value as List<Coin>) as R)
        // Unlike the other indices, this emits the unwrapped data with no state wrapper.
        7 -> delegate.emit((value as CoinResponse).data as R)
        // Any index outside 1 to 8, including negatives, ignores value and emits the purchase
        // flag.
        8 -> delegate.emit(SearchStateSuccess(value as List<Coin>) as R)
        else -> delegate.emit(BillingPref.isPremium as R)
    }
}
