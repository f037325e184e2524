/*
 * Room access to the Conversation table. It offers one full-table read as a Flow that re-queries
 * on every change, plus insert, delete and update as suspend calls that run a
 * ConversationWriteTask in a transaction. The write task and the adapters get this object so they
 * can reach its database, its adapters and the shared Converters, which turn the messages column
 * into ChatMessage lists and back.
 */
package dao;

import androidx.annotation.NonNull;

import com.base.data.data.source.local.converter.Converters;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.base.data.domain.model.ChatMessage;
import com.base.data.domain.model.Conversation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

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
  public final Converters converter;

  public ConversationDaoImpl(@NonNull RoomDatabase database) {
    this.converter = new Converters();
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter(this, database, 8);
    // Mode 0 gives the delete-by-id statement and mode 1 gives the update statement in
    // EntityDeleteUpdateAdapter.
    this.deleteAdapter = new EntityDeleteUpdateAdapter(this, database, 0);
    this.updateAdapter = new EntityDeleteUpdateAdapter(this, database, 1);
  }
  public Flow<List<Conversation>> getAllConversation() {
    final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Conversation", 0);
    return CoroutinesRoom.createFlow(database, false, new String[]{"Conversation"},
        new Callable<List<Conversation>>() {
          @Override
          public List<Conversation> call() {
            // Runs on each flow emission, so the query stays acquired here and is released only in
            // finalize below.
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
              final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
              final int messagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messages");
              final List<Conversation> conversations = new ArrayList<>(cursor.getCount());
              while (cursor.moveToNext()) {
                // The stored messages text is turned back into ChatMessage objects by the shared
                // converter.
                final List<ChatMessage> messages =
                    converter.toMessagesList(cursor.getString(messagesIndex));
                // The id column is read as an int and paired with that row's messages.
                conversations.add(new Conversation(cursor.getInt(idIndex), messages));
              }
              return conversations;
            } finally {
              cursor.close();
            }
          }

          @Override
          protected void finalize() {
            // Releases the query once the flow no longer holds this callable.
            query.release();
          }
        });
  }

  public Object addConversation(Conversation conversation,
      Continuation<? super Unit> continuation) {
    // Mode 0 reaches the insert branch of ConversationWriteTask.
    return CoroutinesRoom.execute(database, true, new ConversationWriteTask(this, conversation, 0),
        continuation);
  }

  public Object deleteConversation(Conversation conversation,
      Continuation<? super Unit> continuation) {
    // Mode 1 reaches the delete branch.
    return CoroutinesRoom.execute(database, true, new ConversationWriteTask(this, conversation, 1),
        continuation);
  }

  public Object updateConversation(Conversation conversation,
      Continuation<? super Unit> continuation) {
    // Mode 2 falls to the update branch, like any value above 1.
    return CoroutinesRoom.execute(database, true, new ConversationWriteTask(this, conversation, 2),
        continuation);
  }
}
