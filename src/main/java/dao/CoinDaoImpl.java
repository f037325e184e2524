/*
 * Room access to the Coin table that hands reads to CoinQueryTask and writes to CoinWriteTask. It
 * passes itself to both so they can use its database, converter and adapters. The full-table read
 * is a Flow that re-queries whenever Coin changes.
 */
package dao;

import androidx.annotation.NonNull;

import com.base.data.data.source.local.converter.Converters;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.base.data.domain.model.Coin;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class CoinDaoImpl implements CoinDao {

  @NonNull
  public final RoomDatabase database;

  @NonNull
  public final EntityInsertionAdapter insertAdapter;

  @NonNull
  public final EntityDeleteUpdateAdapter deleteAdapter;

  @NonNull
  public final Converters converter;

  public CoinDaoImpl(@NonNull RoomDatabase database) {
    this.converter = new Converters();
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(this, database, 7);
    // Mode 2 falls to the default branch of EntityDeleteUpdateAdapter, so this adapter deletes a
    // Coin by id.
    this.deleteAdapter = new EntityDeleteUpdateAdapter(this, database, 2);
  }
  @Override
  public Flow<List<Coin>> getCoinCollections() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Coin", 0);
    // The task gets mode 0, which returns every row and releases the query only in its finalize,
    // because the flow reruns the same query after each change.
    return CoroutinesRoom.createFlow(database, false, new String[]{"Coin"},
        new CoinQueryTask(this, query, 0));
  }

  @Override
  public Object addCoinCollection(Coin coin, Continuation<? super Unit> continuation) {
    // Mode 0 makes the task insert, and true runs it inside a transaction; removeCoinCollection
    // passes mode 1 to reach the delete branch.
    return CoroutinesRoom.execute(database, true, new CoinWriteTask(this, coin, 0), continuation);
  }

  @Override
  public Object removeCoinCollection(Coin coin, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new CoinWriteTask(this, coin, 1), continuation);
  }

  @Override
  public Object getCoinById(String id, Continuation<? super Coin> continuation) {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Coin WHERE id = ?", 1);
    query.bindString(1, id);
    // Mode 1 takes the single-row branch, which returns null when no id matches; the cancellation
    // signal lets cancelling the coroutine stop the query.
    return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(),
        new CoinQueryTask(this, query, 1), continuation);
  }
}
