package dao;

import adapter.EntityInsertionAdapter;

import androidx.annotation.NonNull;

import app.util.AppUtils;

import room.RoomDatabase;

/**
 * Room-backed Conversation DAO; the adapters share its converter and database.
 */
public final class ConversationDaoImpl {

  @NonNull
  public final RoomDatabase database;

  @NonNull
  public final EntityInsertionAdapter insertAdapter;

  @NonNull
  public final EntityDeleteUpdateAdapter deleteAdapter;

  @NonNull
  public final EntityDeleteUpdateAdapter updateAdapter;

  @NonNull
  public final AppUtils converter;

  public ConversationDaoImpl(@NonNull RoomDatabase database) {
    this.converter = new AppUtils();
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(this, database, 8);
    // Modes 0 and 1 must stay paired with delete and update, because EntityDeleteUpdateAdapter
    // chooses its SQL and binding by this number.
    this.deleteAdapter = new EntityDeleteUpdateAdapter(this, database, 0);
    this.updateAdapter = new EntityDeleteUpdateAdapter(this, database, 1);
  }
}
