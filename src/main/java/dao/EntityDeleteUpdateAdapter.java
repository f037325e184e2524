/*
 * One class serves three statements: mode 0 deletes a Conversation by id, mode 1 updates a
 * Conversation's id and messages, and any other mode deletes a Coin by id. Room compiles the
 * string from createQuery and calls bind for each entity before running it.
 */
package dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.data.domain.model.ChatMessage;
import com.base.data.domain.model.Coin;
import com.base.data.domain.model.Conversation;
import com.google.gson.Gson;

import com.base.data.data.source.local.converter.Converters;

import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

public final class EntityDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {

  public final int mode;

  /**
   * Read only on the update path, where it is cast to ConversationDaoImpl to reach its converter,
   * so for mode 1 it must be of that type.
   */
  @NonNull
  public final Object dao;

  public EntityDeleteUpdateAdapter(Object dao, RoomDatabase database, int mode) {
    super(database);
    this.mode = mode;
    this.dao = dao;
  }

  @NonNull
  @Override
  public final String createQuery() {
    switch (mode) {
      case 0: {
        return "DELETE FROM `Conversation` WHERE `id` = ?";
      }
      case 1: {
        return "UPDATE OR ABORT `Conversation` SET `id` = ?,`messages` = ? WHERE `id` = ?";
      }
      default: {
        return "DELETE FROM `Coin` WHERE `id` = ?";
      }
    }
  }

  @Override
  public final void bind(@NonNull SupportSQLiteStatement stmt, @Nullable Object entity) {
    switch (mode) {
      case 0: {
        bindEntity(stmt, (Conversation) entity);
        break;
      }
      case 1: {
        bindEntity(stmt, (Conversation) entity);
        break;
      }
      default: {
        final Coin coin = (Coin) entity;
        // A null id binds NULL, and in SQL `id` = NULL matches no row, so such a Coin deletes
        // nothing.
        if (coin.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, coin.getId());
        }
        break;
      }
    }
  }

  /**
   * Placeholders follow createQuery. Mode 0 fills the single WHERE id. Mode 1 fills the new id,
   * the messages text and the WHERE id, binding the same id twice so the row keeps its key.
   */
  public final void bindEntity(@NonNull SupportSQLiteStatement stmt,
      @NonNull Conversation conversation) {
    switch (mode) {
      case 0: {
        stmt.bindLong(1, conversation.getId());
        break;
      }
      default: {
        stmt.bindLong(1, conversation.getId());
        final Converters converter = ((ConversationDaoImpl) dao).converter;
        final List<ChatMessage> messages = conversation.getMessages();
        converter.getClass();
        Intrinsics.checkNotNullParameter(messages, "value");
        // Messages are written as the Gson JSON of the list; a null list has already been rejected
        // with an exception by the check above.
        final String json = new Gson().toJson(messages);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        stmt.bindString(2, json);
        stmt.bindLong(3, conversation.getId());
        break;
      }
    }
  }
}
