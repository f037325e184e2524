package app.datastore

import app.ui.search.SearchStateSuccess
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
        // Read and final exception states are rethrown to the collector, so the flow fails instead
        // of emitting; EmptyState raises IllegalStateException.
        0 ->      delegate.emit(
            when (val entity = (value as StoreState)) {
                is ImmutableValue -> entity.value as R
                is ReadExceptionState -> throw entity.exception
                is FinalExceptionState -> throw entity.exception
                is EmptyState -> error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

            }
        )
        1 -> delegate.emit(UiStateSuccess((value as List<Coin>)) as R)

        2 -> delegate.emit(UiStateSuccess((value as CoinResponse).data) as R)

        3 -> delegate.emit(UiStateSuccess((value as List<Coin>)) as R)


        4 -> delegate.emit(EbayStateSuccess((value as List<EbayData>)) as R)
        5 -> delegate.emit(WebPageStateSuccess((value as Coin)) as R)
        6 -> delegate.emit(UiStateSuccess(value as List<Coin>) as R)
        // Unlike the other indices, this emits the unwrapped data with no state wrapper.
        7 -> delegate.emit((value as CoinResponse).data as R)
        // Any index outside 0 to 8, including negatives, ignores value and emits the purchase
        // flag.
        8 -> delegate.emit(SearchStateSuccess(value as List<Coin>) as R)
        else -> delegate.emit(BillingPref.instance.isPurchased() as R)
    }
}
