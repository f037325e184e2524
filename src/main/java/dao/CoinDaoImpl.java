package dao;

import adapter.EntityInsertionAdapter;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import room.RoomDatabase;

/**
 * Room-backed Coin DAO; the writer and reader tasks read the fields below directly.
 */
public final class CoinDaoImpl implements CoinDao {

  @NonNull
  public final RoomDatabase database;

  @NonNull
  public final EntityInsertionAdapter insertAdapter;

  @NonNull
  public final EntityDeleteUpdateAdapter deleteAdapter;

  @NonNull
  public final AppUtils converter;

  public CoinDaoImpl(@NonNull RoomDatabase database) {
    this.converter = new AppUtils();
    this.database = database;
    // Mode numbers pick the SQL each adapter uses; the delete adapter's mode 2 reaches the default
    // branch, which is the Coin delete statement.
    this.insertAdapter = new EntityInsertionAdapter(this, database, 7);
    this.deleteAdapter = new EntityDeleteUpdateAdapter(this, database, 2);
  }
}
