package dao;

import com.base.data.domain.model.Coin;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The favourite coins (table Coin); the write and single-row methods are suspend functions.
 */
public interface CoinDao {
    Flow<List<Coin>> getCoinCollections();

    /**
     * Suspend functions seen from Java: the Continuation is the last parameter, and the Object
     * returned is the result or the suspended marker.
     */
    Object addCoinCollection(Coin coin, Continuation<? super Unit> continuation);

    Object removeCoinCollection(Coin coin, Continuation<? super Unit> continuation);

    Object getCoinById(String id, Continuation<? super Coin> continuation);
}
