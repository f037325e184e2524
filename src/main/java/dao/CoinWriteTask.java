/*
 * Wraps one insert or delete of a Coin as a Callable for CoroutinesRoom.execute. That calls call,
 * which runs executeWrite, where mode picks the adapter.
 */
package dao;

import androidx.annotation.NonNull;

import com.base.data.domain.model.Coin;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Runs one Coin write inside a Room transaction; mode 0 inserts, every other mode deletes.
 */
public final class CoinWriteTask implements Callable {

  public final int mode;

  @NonNull
  public final CoinDaoImpl dao;

  @NonNull
  public final Coin coin;

  public CoinWriteTask(@NonNull CoinDaoImpl dao, @NonNull Coin coin, int mode) {
    this.mode = mode;
    this.dao = dao;
    this.coin = coin;
  }

  /**
   * endTransaction in finally commits only if setTransactionSuccessful was reached. An exception
   * from the adapter therefore rolls the write back and propagates to the caller.
   */
  @NonNull
  public final Unit executeWrite() {
    Unit result = Unit.INSTANCE;
    switch (mode) {
      case 0: {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          dao.insertAdapter.insert(coin);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return result;
      }
      default: {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          // Deletes by the coin's id; if no row has that id, nothing is deleted and no error is
          // raised.
          dao.deleteAdapter.handle(coin);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return result;
      }
    }
  }

  @Override
  public final Object call() {
    // Both branches do the same work, because executeWrite already dispatches on mode.
    switch (mode) {
      case 0: {
        executeWrite();
        return Unit.INSTANCE;
      }
      default: {
        executeWrite();
        return Unit.INSTANCE;
      }
    }
  }
}
