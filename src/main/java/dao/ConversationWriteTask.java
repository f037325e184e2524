/*
 * Carries one Conversation and a mode. CoroutinesRoom.execute calls call, which delegates to
 * executeWrite, where mode chooses the insert, delete or update adapter held by
 * ConversationDaoImpl.
 */
package dao;

import androidx.annotation.NonNull;

import com.base.data.domain.model.Conversation;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;

/**
 * Runs one Conversation write in a Room transaction; mode 0 inserts, 1 deletes, and any other mode
 * updates.
 */
public final class ConversationWriteTask implements Callable {

  /**
   * ConversationDaoImpl passes 0, 1 and 2, and 2 reaches the update branch through default.
   */
  public final int mode;

  @NonNull
  public final ConversationDaoImpl dao;

  @NonNull
  public final Conversation conversation;

  public ConversationWriteTask(@NonNull ConversationDaoImpl dao,
      @NonNull Conversation conversation, int mode) {
    this.mode = mode;
    this.dao = dao;
    this.conversation = conversation;
  }

  /**
   * Each branch opens a transaction and ends it in finally. The write commits only if
   * setTransactionSuccessful ran, so a failing statement rolls back and its exception escapes.
   */
  @NonNull
  public final Unit executeWrite() {
    Unit result = Unit.INSTANCE;
    switch (mode) {
      case 0: {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          dao.insertAdapter.insert(conversation);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return result;
      }
      case 1: {
        final RoomDatabase database = dao.database;
        database.beginTransaction();
        try {
          // The delete binds only the id, so the conversation's other fields are not compared.
          dao.deleteAdapter.handle(conversation);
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
          // The update matches the row by id and rewrites its id and messages; if no row matches,
          // the table is left unchanged and no error is raised.
          dao.updateAdapter.handle(conversation);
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
    // Every branch is the same call, because executeWrite picks the operation from mode.
    switch (mode) {
      case 0: {
        executeWrite();
        return Unit.INSTANCE;
      }
      case 1: {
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
