/*
 * Implements the chat message DAO on top of Room's chat_messages table. Each operation is run
 * through CoroutinesRoom.execute with the caller's Continuation. Writes go through one of three
 * entity adapters or a precompiled shared statement, and each write is wrapped in
 * beginTransaction, setTransactionSuccessful and endTransaction, so a throw rolls the write back.
 * Most deletes only set deleteStatus to 1, and every query that returns messages keeps only rows
 * with deleteStatus = 0. deleteMessage removes one row by id, and deleteMessageByTime later purges
 * marked rows older than a cutoff. Queries bind their arguments first, then map each cursor row
 * column by column into TableChatMessage or GroupMessage, freeing the cursor and the pooled query
 * in finally.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableChatMessage;
import ai.braw.aichat.model.GroupMessage;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteCompat;
import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;


/**
 * Each public operation builds or binds its SQL, wraps the work in a Callable and passes it to
 * CoroutinesRoom.execute, returning that call's value as the suspend result. Writes pass true so
 * Room runs them within a transaction; reads pass false plus a CancellationSignal.
 */
public final class ChatMessageDao_Impl implements ChatMessageDao {
   /**
    * Shared by every callable for transactions, compiling per-call statements and running queries;
    * the same instance is handed to each adapter and shared statement so they compile against it.
    */
   private final RoomDatabase __db;
   /**
    * Writes all thirteen columns with INSERT OR REPLACE; only insertMessage uses it, returning the
    * row id it reports.
    */
   private final EntityInsertionAdapter __insertionAdapterOfTableChatMessage;
   /**
    * Deletes a row matched by its id column alone, ignoring every other field of the passed
    * message; only deleteMessage uses it.
    */
   private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTableChatMessage;
   /**
    * Rewrites every column of the row whose id equals the message's id; only updateMessage uses
    * it.
    */
   private final EntityDeletionOrUpdateAdapter __updateAdapterOfTableChatMessage;
   /**
    * Like the four fields after it, holds one SQL text whose compiled statement is acquired per
    * call and released afterwards instead of being compiled on every call.
    */
   private final SharedSQLiteStatement __preparedStmtOfUpdateMessageStatusById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteChatBotMessagesByConversationIdExceptSpecific;
   private final SharedSQLiteStatement __preparedStmtOfDeleteMessageById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteMessagesByConversationId;
   private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByTime;

   /**
    * Adapters and shared statements are all created here, but a SharedSQLiteStatement compiles its
    * SQL only when it is first acquired.
    */
   public ChatMessageDao_Impl(RoomDatabase database) {
      this.__db = database;
      this.__insertionAdapterOfTableChatMessage = new ChatMessageInsertionAdapter(this, database);
      this.__deletionAdapterOfTableChatMessage = new ChatMessageDeletionAdapter(this, database);
      this.__updateAdapterOfTableChatMessage = new ChatMessageUpdateAdapter(this, database);
      this.__preparedStmtOfUpdateMessageStatusById = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Status binds to placeholder 1 and messageId to placeholder 2;
            // updateMessageStatusById relies on this order.
            return "UPDATE chat_messages SET status = ? WHERE messageId = ?";
         }
      };
      this.__preparedStmtOfDeleteChatBotMessagesByConversationIdExceptSpecific = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Soft-deletes a whole conversation except rows whose messageId is 10000 or 10001,
            // which keep their current deleteStatus.
            return " UPDATE chat_messages SET deleteStatus = 1 WHERE conversationId = ? AND messageId NOT IN (10000, 10001)";
         }
      };
      this.__preparedStmtOfDeleteMessageById = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Soft delete: the row stays in the table with deleteStatus 1, so queries filtering on
            // deleteStatus = 0 stop returning it and deleteMessageByTime can later remove it.
            return "UPDATE chat_messages SET deleteStatus = 1 WHERE messageId = ?";
         }
      };
      this.__preparedStmtOfDeleteMessagesByConversationId = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Marks every message of the conversation, including the two messageIds that the
            // conversation statement above spares.
            return "UPDATE chat_messages SET deleteStatus = 1 WHERE conversationId = ?";
         }
      };
      this.__preparedStmtOfDeleteMessageByTime = new SharedSQLiteStatement(database) {
         @Override
         public String createQuery() {
            // Removes only rows already marked deleted, and only when either timestamp is below
            // the cutoff. A NULL receivedTimestamp makes its comparison NULL, so such rows depend
            // on timestamp alone. With a cutoff of 1000, a marked row with timestamp 900 goes. So
            // does a marked row with timestamp 1200 and receivedTimestamp 800. An unmarked row
            // with timestamp 5 stays.
            return "DELETE FROM chat_messages WHERE  (timestamp < ? or receivedTimestamp <?) and deleteStatus = 1";
         }
      };
   }

   // Static accessors used by the callables below.
   public static RoomDatabase getDb(ChatMessageDao_Impl impl) {
      // The callables call this as getDb(ChatMessageDao_Impl.this); it always returns the one
      // field, so every step inside a callable works on the same database.
      return impl.__db;
   }

   public static EntityInsertionAdapter getInsertionAdapter(ChatMessageDao_Impl impl) {
      return impl.__insertionAdapterOfTableChatMessage;
   }

   public static EntityDeletionOrUpdateAdapter getDeletionAdapter(ChatMessageDao_Impl impl) {
      return impl.__deletionAdapterOfTableChatMessage;
   }

   public static EntityDeletionOrUpdateAdapter getUpdateAdapter(ChatMessageDao_Impl impl) {
      return impl.__updateAdapterOfTableChatMessage;
   }

   public static SharedSQLiteStatement getUpdateMessageStatusByIdStatement(ChatMessageDao_Impl impl) {
      return impl.__preparedStmtOfUpdateMessageStatusById;
   }

   public static SharedSQLiteStatement getDeleteChatBotMessagesStatement(ChatMessageDao_Impl impl) {
      return impl.__preparedStmtOfDeleteChatBotMessagesByConversationIdExceptSpecific;
   }

   public static SharedSQLiteStatement getDeleteMessageByIdStatement(ChatMessageDao_Impl impl) {
      return impl.__preparedStmtOfDeleteMessageById;
   }

   public static SharedSQLiteStatement getDeleteMessagesByConversationIdStatement(ChatMessageDao_Impl impl) {
      return impl.__preparedStmtOfDeleteMessagesByConversationId;
   }

   public static SharedSQLiteStatement getDeleteMessageByTimeStatement(ChatMessageDao_Impl impl) {
      return impl.__preparedStmtOfDeleteMessageByTime;
   }

   public static List<Class<?>> getRequiredConverters() {
      // No type converters are registered, so every column maps directly to a primitive, a String
      // or the boxed Long of receivedTimestamp.
      return Collections.emptyList();
   }

   /**
    * Soft-deletes one conversation through the shared statement, leaving messageIds 10000 and
    * 10001 unmarked, and completes with Unit.
    */
   @Override
   public Object deleteChatBotMessagesByConversationIdExceptSpecific(long conversationId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // acquire hands out the shared compiled statement, or a fresh one if it is already in
            // use, and the release in finally hands it back for reuse. Bindings must be set after
            // acquire because earlier values may still be on it.
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getDeleteChatBotMessagesStatement(ChatMessageDao_Impl.this).acquire();
            statement.bindLong(1, conversationId);
            // The transaction opens only after binding. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the update back.
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               // The count of changed rows is discarded, so the caller cannot tell whether any row
               // matched.
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               // The transaction ends before the statement is released; the same order is kept in
               // every shared-statement method so a statement is only handed back once its work is
               // committed or rolled back.
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               ChatMessageDao_Impl.getDeleteChatBotMessagesStatement(ChatMessageDao_Impl.this).release(statement);
            }
         }
      }, continuation);
   }

   /**
    * Hard-deletes the row whose id column equals message.getId(), unlike the soft deletes by
    * messageId. An id that matches no row changes nothing and still completes normally.
    */
   @Override
   public Object deleteMessage(TableChatMessage message, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               // handle binds the id through the deletion adapter and runs the DELETE; its
               // affected-row count is dropped.
               ChatMessageDao_Impl.getDeletionAdapter(ChatMessageDao_Impl.this).handle(message);
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Matches on messageId, not on the id column, so every row sharing that messageId is marked,
    * whether or not it was already marked.
    */
   @Override
   public Object deleteMessageById(long messageId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getDeleteMessageByIdStatement(ChatMessageDao_Impl.this).acquire();
            statement.bindLong(1, messageId);
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               ChatMessageDao_Impl.getDeleteMessageByIdStatement(ChatMessageDao_Impl.this).release(statement);
            }
         }
      }, continuation);
   }

   /**
    * Purges marked rows older than the cutoff. Rows that have not been soft-deleted first are
    * never removed here.
    */
   @Override
   public Object deleteMessageByTime(long time, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getDeleteMessageByTimeStatement(ChatMessageDao_Impl.this).acquire();
            // The one cutoff fills both placeholders, so timestamp and receivedTimestamp are
            // compared against the same value.
            statement.bindLong(1, time);
            statement.bindLong(2, time);
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               ChatMessageDao_Impl.getDeleteMessageByTimeStatement(ChatMessageDao_Impl.this).release(statement);
            }
         }
      }, continuation);
   }

   /**
    * Marks every message of the conversation with no exceptions, and completes with Unit whether
    * or not any row matched.
    */
   @Override
   public Object deleteMessagesByConversationId(long conversationId, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getDeleteMessagesByConversationIdStatement(ChatMessageDao_Impl.this).acquire();
            statement.bindLong(1, conversationId);
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               ChatMessageDao_Impl.getDeleteMessagesByConversationIdStatement(ChatMessageDao_Impl.this).release(statement);
            }
         }
      }, continuation);
   }

   /**
    * Soft-deletes a batch of messageIds in one UPDATE. The IN list is sized to the list at call
    * time, so the SQL is built and compiled inside the callable rather than kept as a shared
    * statement.
    */
   @Override
   public Object deleteMessagesByIds(List<Long> messageIdList, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            StringBuilder builder = new StringBuilder("UPDATE chat_messages SET deleteStatus = 1 WHERE messageId IN (");
            // appendPlaceholders writes one ? per element, separated by commas, so three ids give
            // IN (?,?,?). An empty list gives IN (), which SQLite accepts and which matches no
            // row.
            StringUtil.appendPlaceholders(builder, messageIdList.size());
            builder.append(")");
            String sql = builder.toString();
            // A fresh statement is compiled on every call because its placeholder count varies; it
            // is closed in finally rather than released.
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).compileStatement(sql);
            int index = 1;

            // Placeholders are 1-based and filled in list order. A null element binds NULL, and
            // messageId IN (NULL) never matches, so null entries mark nothing.
            for (Long messageId : messageIdList) {
               if (messageId == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindLong(index, messageId);
               }
               index++;
            }

            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               // close runs after endTransaction, so the compiled statement lives until the
               // transaction has finished.
               statement.close();
            }
         }
      }, continuation);
   }

   /**
    * Returns every not-deleted message of one group session, newest first by timestamp, as
    * separate TableChatMessage rows with no grouping.
    */
   @Override
   public Object getGroupAllMessagesByGroupSession(String groupSession, Continuation<? super List<TableChatMessage>> continuation) {
      // The query object comes from Room's pool with room for one argument. It is bound here on
      // the caller's thread, before the callable runs.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE deleteStatus =  0 and groupSession = ? ORDER BY timestamp DESC", 1);
      // A null session binds NULL, and groupSession = NULL is never true in SQL, so a null
      // argument yields an empty list rather than the messages that have no session.
      if (groupSession == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupSession);
      }

      // Room receives this signal so that cancelling the coroutine can cancel the running query.
      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      // Passing false means Room does not open a transaction for this read.
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<TableChatMessage>>() {
         @Override
         public List<TableChatMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<TableChatMessage> result;
            try {
               // Column positions are resolved once by name, before the loop.
               // getColumnIndexOrThrow throws when a column is absent, so a schema change fails
               // here rather than reading the wrong field.
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               // The cursor's row count sizes the list up front, so it does not have to grow while
               // rows are added.
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationId = cursor.getLong(conversationIdIndex);
                  // Text columns and receivedTimestamp are checked with isNull so that SQL NULL
                  // stays null; integer columns are read without that check because the entity
                  // takes primitives for them.
                  String groupSessionValue = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  // receivedTimestamp is the only numeric column kept nullable, matching the Long
                  // parameter of TableChatMessage.
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  // Arguments follow the table's column order. Changing TableChatMessage's
                  // constructor means updating every mapping block in this class.
                  result.add(new TableChatMessage(id, messageId, conversationId, groupSessionValue, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo));
               }
            } finally {
               // Cursor and pooled query are freed even if mapping throws. After release the query
               // belongs to Room's pool again and must not be used.
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Pages through the groups of one conversation. Rows that share a groupSession collapse into
    * one GroupMessage that carries the joined send statuses and phone numbers.
    */
   @Override
   public Object getGroupMessagesByConversationId(long conversationId, int limit, int offset, Continuation<? super List<GroupMessage>> continuation) {
      // GROUP BY groupSession yields one row per session. The plain columns of that row come from
      // one of the group's rows, chosen by SQLite, while GROUP_CONCAT joins the group's non-null
      // status and phoneNumber values with commas; statuses 1, 1, 2 give "1,1,2". Rows whose
      // groupSession is NULL form a single group. LIMIT and OFFSET count groups, so limit 20 and
      // offset 40 return groups 41 to 60 in timestamp order.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * , GROUP_CONCAT(status, ',') as sendStatus, GROUP_CONCAT(phoneNumber, ',') as phoneNumbers FROM chat_messages WHERE deleteStatus =  0 and conversationId = ? group by groupSession ORDER BY timestamp DESC LIMIT ? OFFSET ?", 3);
      query.bindLong(1, conversationId);
      query.bindLong(2, (long)limit);
      query.bindLong(3, (long)offset);
      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<GroupMessage>>() {
         @Override
         public List<GroupMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<GroupMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               // The two aggregate aliases are read like ordinary columns. Each is null when every
               // value in its group was NULL.
               int sendStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendStatus");
               int phoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumbers");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationIdValue = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  String sendStatus = cursor.isNull(sendStatusIndex) ? null : cursor.getString(sendStatusIndex);
                  String phoneNumbers = cursor.isNull(phoneNumbersIndex) ? null : cursor.getString(phoneNumbersIndex);
                  // GroupMessage takes the thirteen table fields followed by the two joined
                  // strings.
                  result.add(new GroupMessage(id, messageId, conversationIdValue, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo, sendStatus, phoneNumbers));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Fetches the single grouped row of one session, or null when the session has no not-deleted
    * rows.
    */
   @Override
   public Object getGroupMessagesByGroupSession(String groupSession, Continuation<? super GroupMessage> continuation) {
      // Filtering on one session and grouping by it gives at most one row, so ORDER BY cannot
      // change the result. As in getGroupAllMessagesByGroupSession, a null session matches
      // nothing.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT *, GROUP_CONCAT(status, ',') as sendStatus, GROUP_CONCAT(phoneNumber, ',') as phoneNumbers FROM chat_messages WHERE deleteStatus =  0 and groupSession = ? group by groupSession ORDER BY timestamp DESC", 1);
      if (groupSession == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, groupSession);
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<GroupMessage>() {
         @Override
         public GroupMessage call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            GroupMessage message;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               int sendStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendStatus");
               int phoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumbers");
               // message starts as null, so an empty cursor, including the one produced by a null
               // session argument, returns null to the caller.
               message = null;
               // Only the first row is read; the grouping already limits the result to one row.
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationId = cursor.getLong(conversationIdIndex);
                  String groupSessionValue = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  String sendStatus = cursor.isNull(sendStatusIndex) ? null : cursor.getString(sendStatusIndex);
                  String phoneNumbers = cursor.isNull(phoneNumbersIndex) ? null : cursor.getString(phoneNumbersIndex);
                  message = new GroupMessage(id, messageId, conversationId, groupSessionValue, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo, sendStatus, phoneNumbers);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return message;
         }
      }, continuation);
   }

   /**
    * Looks up one not-deleted message by messageId, returning null if there is none. If several
    * rows share the messageId, the first row the cursor yields is used, and no ORDER BY decides
    * which row that is.
    */
   @Override
   public Object getMessageById(long messageId, Continuation<? super TableChatMessage> continuation) {
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE deleteStatus =  0 and messageId = ?", 1);
      query.bindLong(1, messageId);
      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<TableChatMessage>() {
         @Override
         public TableChatMessage call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            TableChatMessage message;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               message = null;
               if (cursor.moveToFirst()) {
                  long id = cursor.getLong(idIndex);
                  long messageIdValue = cursor.getLong(messageIdIndex);
                  long conversationId = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  message = new TableChatMessage(id, messageIdValue, conversationId, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return message;
         }
      }, continuation);
   }

   /**
    * Collects the distinct phone numbers of grouped messages newer than the cutoff. deleteStatus
    * is not part of the filter, so marked rows are counted as well.
    */
   @Override
   public Object getMessageGroupPhoneNumberWhenTime(long time, Continuation<? super List<String>> continuation) {
      // timestamp > ? excludes rows exactly at the cutoff. The selected column carries the alias
      // dinct, and the loop below reads it by position 0 rather than by name.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select  DISTINCT phoneNumber dinct from chat_messages where timestamp > ? and phoneNumber not null and groupSession not null", 1);
      query.bindLong(1, time);
      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<String>>() {
         @Override
         public List<String> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<String> result;
            try {
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  String phoneNumber;
                  // The WHERE clause already drops NULL phone numbers, so this branch only guards
                  // the cursor read.
                  if (cursor.isNull(0)) {
                     phoneNumber = null;
                  } else {
                     phoneNumber = cursor.getString(0);
                  }

                  result.add(phoneNumber);
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Lists the not-deleted messages of one conversation whose msgType is in the given list, newest
    * first, with no paging.
    */
   @Override
   public Object getMessagesByConversationId(long conversationId, List<Integer> msgTypes, Continuation<? super List<TableChatMessage>> continuation) {
      StringBuilder builder = new StringBuilder("SELECT * FROM chat_messages WHERE deleteStatus =  0 and conversationId = ? AND msgType IN (");
      int size = msgTypes.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(") ORDER BY timestamp DESC");
      // The argument count is the list size plus one for conversationId. Two types give
      // conversationId = ? AND msgType IN (?,?), which takes three arguments.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
      query.bindLong(1, conversationId);
      // conversationId occupies placeholder 1, so the message types start at 2.
      int index = 2;

      for (Integer msgType : msgTypes) {
         if (msgType == null) {
            query.bindNull(index);
         } else {
            // Each type is widened to long for binding. A null type binds NULL, which matches no
            // row.
            query.bindLong(index, (long)msgType);
         }
         index++;
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<TableChatMessage>>() {
         @Override
         public List<TableChatMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<TableChatMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationIdValue = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  result.add(new TableChatMessage(id, messageId, conversationIdValue, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Pages through one conversation's not-deleted messages, newest first.
    */
   @Override
   public Object getMessagesByConversationId(long conversationId, int limit, int offset, Continuation<? super List<TableChatMessage>> continuation) {
      // limit 20 with offset 40 skips the 40 newest rows and returns the next 20. In SQLite a
      // negative LIMIT means no upper bound.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE deleteStatus =  0 and conversationId = ? ORDER BY timestamp DESC LIMIT ? OFFSET ?", 3);
      query.bindLong(1, conversationId);
      query.bindLong(2, (long)limit);
      query.bindLong(3, (long)offset);
      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<TableChatMessage>>() {
         @Override
         public List<TableChatMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<TableChatMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationIdValue = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  result.add(new TableChatMessage(id, messageId, conversationIdValue, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Inserts or replaces one message inside a transaction and completes with the row id the insert
    * reports.
    */
   @Override
   public Object insertMessage(TableChatMessage message, Continuation<? super Long> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               // The returned value is the rowid SQLite reports for the written row, passed back
               // as the suspend result. If the insert throws, setTransactionSuccessful is skipped
               // and endTransaction rolls it back.
               long rowId = ChatMessageDao_Impl.getInsertionAdapter(ChatMessageDao_Impl.this).insertAndReturnId(message);
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return rowId;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Finds grouped messages of the given types outside the excluded conversations, one
    * GroupMessage per groupSession, ordered by ascending timestamp.
    */
   @Override
   public Object searchGroupMessagesByMessageType(List<Integer> msgTypes, List<Long> excludedConversationIds, Continuation<? super List<GroupMessage>> continuation) {
      // The SQL combines conversationId NOT IN (...) with msgType IN (...), sizing both lists at
      // call time. It then adds groupSession not null, so ungrouped messages are skipped, and
      // groups the rows as getGroupMessagesByConversationId does.
      StringBuilder builder = new StringBuilder("SELECT * , GROUP_CONCAT(status, ',') as sendStatus, GROUP_CONCAT(phoneNumber, ',') as phoneNumbers FROM chat_messages WHERE  deleteStatus =  0 and (conversationId NOT IN (");
      int excludedSize = excludedConversationIds.size();
      StringUtil.appendPlaceholders(builder, excludedSize);
      builder.append("))  AND msgType IN (");
      int msgTypeSize = msgTypes.size();
      StringUtil.appendPlaceholders(builder, msgTypeSize);
      builder.append(")  And groupSession not null group by groupSession ORDER BY timestamp");
      // The argument count covers both lists and nothing else, because this query has no fixed
      // placeholder.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), msgTypeSize + excludedSize);
      int index = 1;

      for (Long excludedId : excludedConversationIds) {
         if (excludedId == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, excludedId);
         }
         index++;
      }

      // Resetting index to excludedSize + 1 gives the same position the first loop stopped at. For
      // example, excluded [7, 8] and types [1] bind 7 at 1, 8 at 2 and type 1 at 3. An empty
      // exclusion list yields NOT IN (), which SQLite treats as true for every row.
      index = excludedSize + 1;

      for (Integer msgType : msgTypes) {
         if (msgType == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, (long)msgType);
         }
         index++;
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<GroupMessage>>() {
         @Override
         public List<GroupMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<GroupMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               int sendStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendStatus");
               int phoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumbers");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationId = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  String sendStatus = cursor.isNull(sendStatusIndex) ? null : cursor.getString(sendStatusIndex);
                  String phoneNumbers = cursor.isNull(phoneNumbersIndex) ? null : cursor.getString(phoneNumbersIndex);
                  // The same fifteen-field mapping as in getGroupMessagesByConversationId, with
                  // the table fields in column order and the two joined strings last.
                  result.add(new GroupMessage(id, messageId, conversationId, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo, sendStatus, phoneNumbers));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Uses the same grouping as searchGroupMessagesByMessageType but is limited to one conversation
    * and has no groupSession not null filter, so the conversation's rows with a NULL session come
    * back as one extra group.
    */
   @Override
   public Object searchGroupMessagesByMessageTypeAndConversationId(List<Integer> msgTypes, long conversationId, Continuation<? super List<GroupMessage>> continuation) {
      StringBuilder builder = new StringBuilder("SELECT * , GROUP_CONCAT(status, ',') as sendStatus, GROUP_CONCAT(phoneNumber, ',') as phoneNumbers FROM chat_messages WHERE  deleteStatus =  0 and (conversationId = ?) AND msgType IN (");
      int size = msgTypes.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(") group by groupSession ORDER BY timestamp");
      // conversationId takes position 1 and the types take positions 2 onward, so the argument
      // count is size + 1.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
      query.bindLong(1, conversationId);
      int index = 2;

      for (Integer msgType : msgTypes) {
         if (msgType == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, (long)msgType);
         }
         index++;
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<GroupMessage>>() {
         @Override
         public List<GroupMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<GroupMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               int sendStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sendStatus");
               int phoneNumbersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumbers");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationIdValue = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  String sendStatus = cursor.isNull(sendStatusIndex) ? null : cursor.getString(sendStatusIndex);
                  String phoneNumbers = cursor.isNull(phoneNumbersIndex) ? null : cursor.getString(phoneNumbersIndex);
                  result.add(new GroupMessage(id, messageId, conversationIdValue, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo, sendStatus, phoneNumbers));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * The ungrouped counterpart of searchGroupMessagesByMessageType. It returns individual messages
    * whose groupSession is NULL, from outside the excluded conversations. With no ORDER BY, the
    * row order is whatever SQLite yields.
    */
   @Override
   public Object searchMessagesByMessageType(List<Integer> msgTypes, List<Long> excludedConversationIds, Continuation<? super List<TableChatMessage>> continuation) {
      StringBuilder builder = new StringBuilder("SELECT * FROM chat_messages WHERE deleteStatus =  0 and (conversationId NOT IN (");
      int excludedSize = excludedConversationIds.size();
      StringUtil.appendPlaceholders(builder, excludedSize);
      builder.append(")) AND msgType IN (");
      int msgTypeSize = msgTypes.size();
      StringUtil.appendPlaceholders(builder, msgTypeSize);
      // This condition separates these single messages from the grouped ones, which the grouped
      // search returns instead.
      builder.append(") And groupSession is null");
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), msgTypeSize + excludedSize);
      int index = 1;

      for (Long excludedId : excludedConversationIds) {
         if (excludedId == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, excludedId);
         }
         index++;
      }

      index = excludedSize + 1;

      for (Integer msgType : msgTypes) {
         if (msgType == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, (long)msgType);
         }
         index++;
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<TableChatMessage>>() {
         @Override
         public List<TableChatMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<TableChatMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationId = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  result.add(new TableChatMessage(id, messageId, conversationId, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * Searches every conversation for not-deleted messages of the given types, grouped and
    * ungrouped alike, with no ordering.
    */
   @Override
   public Object searchMessagesByMessageType(List<Integer> msgTypes, Continuation<? super List<TableChatMessage>> continuation) {
      StringBuilder builder = new StringBuilder("SELECT * FROM chat_messages WHERE deleteStatus =  0 and msgType IN (");
      int size = msgTypes.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(")");
      // The argument count equals the list size because the types are the only placeholders; an
      // empty list gives IN (), which returns no rows.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size);
      int index = 1;

      for (Integer msgType : msgTypes) {
         if (msgType == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, (long)msgType);
         }
         index++;
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<TableChatMessage>>() {
         @Override
         public List<TableChatMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<TableChatMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationId = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  result.add(new TableChatMessage(id, messageId, conversationId, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            return result;
         }
      }, continuation);
   }

   /**
    * A per-conversation, ungrouped type search with no groupSession filter and no ORDER BY.
    */
   @Override
   public Object searchMessagesByMessageTypeAndConversationId(List<Integer> msgTypes, long conversationId, Continuation<? super List<TableChatMessage>> continuation) {
      StringBuilder builder = new StringBuilder("SELECT * FROM chat_messages WHERE deleteStatus =  0 and (conversationId = ?) AND msgType IN (");
      int size = msgTypes.size();
      StringUtil.appendPlaceholders(builder, size);
      builder.append(")");
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), size + 1);
      query.bindLong(1, conversationId);
      int index = 2;

      for (Integer msgType : msgTypes) {
         if (msgType == null) {
            query.bindNull(index);
         } else {
            query.bindLong(index, (long)msgType);
         }
         index++;
      }

      CancellationSignal signal = SupportSQLiteCompat.Api16Impl.createCancellationSignal();
      return CoroutinesRoom.execute(this.__db, false, signal, new Callable<List<TableChatMessage>>() {
         @Override
         public List<TableChatMessage> call() throws Exception {
            Cursor cursor = DBUtil.query(ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this), query, false);

            ArrayList<TableChatMessage> result;
            try {
               int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
               int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "messageId");
               int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
               int groupSessionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "groupSession");
               int phoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phoneNumber");
               int senderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "senderId");
               int msgTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "msgType");
               int contentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "content");
               int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
               int receivedTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "receivedTimestamp");
               int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
               int deleteStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deleteStatus");
               int extInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extInfo");
               result = new ArrayList<>(cursor.getCount());

               while (cursor.moveToNext()) {
                  long id = cursor.getLong(idIndex);
                  long messageId = cursor.getLong(messageIdIndex);
                  long conversationIdValue = cursor.getLong(conversationIdIndex);
                  String groupSession = cursor.isNull(groupSessionIndex) ? null : cursor.getString(groupSessionIndex);
                  String phoneNumber = cursor.isNull(phoneNumberIndex) ? null : cursor.getString(phoneNumberIndex);
                  long senderId = cursor.getLong(senderIdIndex);
                  int msgType = cursor.getInt(msgTypeIndex);
                  String content = cursor.isNull(contentIndex) ? null : cursor.getString(contentIndex);
                  long timestamp = cursor.getLong(timestampIndex);
                  Long receivedTimestamp = cursor.isNull(receivedTimestampIndex) ? null : Long.valueOf(cursor.getLong(receivedTimestampIndex));
                  int status = cursor.getInt(statusIndex);
                  int deleteStatus = cursor.getInt(deleteStatusIndex);
                  String extInfo = cursor.isNull(extInfoIndex) ? null : cursor.getString(extInfoIndex);
                  result.add(new TableChatMessage(id, messageId, conversationIdValue, groupSession, phoneNumber, senderId, msgType, content, timestamp, receivedTimestamp, status, deleteStatus, extInfo));
               }
            } finally {
               cursor.close();
               query.release();
            }

            // The list is never null; it is empty when nothing matched, and any failure while
            // mapping is thrown instead of returned.
            return result;
         }
      }, continuation);
   }

   /**
    * Overwrites every column of the row whose id equals message.getId(). messageId plays no part
    * in finding the row.
    */
   @Override
   public Object updateMessage(TableChatMessage message, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               // handle runs UPDATE OR ABORT, so a constraint conflict throws,
               // setTransactionSuccessful is skipped and endTransaction rolls the change back.
               ChatMessageDao_Impl.getUpdateAdapter(ChatMessageDao_Impl.this).handle(message);
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
            }
         }
      }, continuation);
   }

   /**
    * Rewrites statuses within one conversation in a single UPDATE built around a CASE expression.
    * The IN list length follows sendGoingStatus, so the SQL is rebuilt on every call.
    */
   @Override
   public Object updateMessageStatusByConversationId(long conversationId, List<Integer> sendGoingStatus, int sendFailedStatus, int receiveGoingStatus, int receiveFailedStatus, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            // Example: sendGoingStatus [1, 2], sendFailedStatus 3, receiveGoingStatus 4,
            // receiveFailedStatus 5 and conversation 9 give status = CASE WHEN status IN (?,?)
            // THEN ? WHEN status = ? THEN ? ELSE status END WHERE conversationId = ?. The
            // placeholders are bound in turn to 1, 2, 3, 4, 5 and 9. Rows with status 1 or 2
            // become 3, status 4 becomes 5, and ELSE status keeps every other value.
            StringBuilder builder = new StringBuilder("UPDATE chat_messages SET status = CASE WHEN status IN (");
            int size = sendGoingStatus.size();
            StringUtil.appendPlaceholders(builder, size);
            builder.append(") THEN ");
            builder.append("?");
            builder.append(" WHEN status = ");
            builder.append("?").append(" THEN ").append("?").append(" ELSE status END WHERE conversationId = ");
            builder.append("?");
            String sql = builder.toString();
            // The statement is compiled fresh on each call and closed in finally, as in
            // deleteMessagesByIds.
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).compileStatement(sql);
            int index = 1;

            // A null entry binds NULL, and status IN (NULL) never matches, so it adds no row to
            // the first branch.
            for (Integer status : sendGoingStatus) {
               if (status == null) {
                  statement.bindNull(index);
               } else {
                  statement.bindLong(index, (long)status);
               }
               index++;
            }

            // The three status placeholders follow the IN list, the conversation id comes last.
            statement.bindLong(size + 1, (long)sendFailedStatus);
            statement.bindLong(size + 2, (long)receiveGoingStatus);
            statement.bindLong(size + 3, (long)receiveFailedStatus);
            statement.bindLong(size + 4, conversationId);
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               statement.close();
            }
         }
      }, continuation);
   }

   /**
    * Sets one status on every row with the given messageId, deleted or not, because deleteStatus
    * is not in the WHERE clause.
    */
   @Override
   public Object updateMessageStatusById(long messageId, int newStatus, Continuation<? super Unit> continuation) {
      return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
         @Override
         public Unit call() throws Exception {
            SupportSQLiteStatement statement = ChatMessageDao_Impl.getUpdateMessageStatusByIdStatement(ChatMessageDao_Impl.this).acquire();
            // The new status goes to placeholder 1 and messageId to placeholder 2, following the
            // SET-before-WHERE order of the shared statement.
            statement.bindLong(1, (long)newStatus);
            statement.bindLong(2, messageId);
            ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).beginTransaction();

            try {
               statement.executeUpdateDelete();
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).setTransactionSuccessful();
               return Unit.INSTANCE;
            } finally {
               ChatMessageDao_Impl.getDb(ChatMessageDao_Impl.this).endTransaction();
               // The shared statement is released after the transaction ends, so the next caller
               // acquires it only once this update has been committed or rolled back.
               ChatMessageDao_Impl.getUpdateMessageStatusByIdStatement(ChatMessageDao_Impl.this).release(statement);
            }
         }
      }, continuation);
   }
}
