/*
 * Maps a TableChatMessage onto the thirteen placeholders of an INSERT OR REPLACE, in the order of
 * the column list, for the DAO's insertMessage. Nullable text fields and receivedTimestamp bind
 * NULL when absent; numeric fields bind as longs.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableChatMessage;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class ChatMessageInsertionAdapter extends EntityInsertionAdapter {
   final ChatMessageDao_Impl daoImpl;

   public ChatMessageInsertionAdapter(ChatMessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.daoImpl = impl;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      bind(statement, (TableChatMessage)entity);
   }

   public void bind(SupportSQLiteStatement statement, TableChatMessage message) {
      statement.bindLong(1, message.getId());
      statement.bindLong(2, message.getMessageId());
      statement.bindLong(3, message.getConversationId());
      // Placeholder numbers are fixed positions in the column list, so adding a column means
      // shifting every later index and the query text together.
      if (message.getGroupSession() == null) {
         statement.bindNull(4);
      } else {
         statement.bindString(4, message.getGroupSession());
      }

      if (message.getPhoneNumber() == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, message.getPhoneNumber());
      }

      statement.bindLong(6, message.getSenderId());
      statement.bindLong(7, (long)message.getMsgType());
      if (message.getContent() == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, message.getContent());
      }

      statement.bindLong(9, message.getTimestamp());
      if (message.getReceivedTimestamp() == null) {
         statement.bindNull(10);
      } else {
         statement.bindLong(10, message.getReceivedTimestamp());
      }

      statement.bindLong(11, (long)message.getStatus());
      statement.bindLong(12, (long)message.getDeleteStatus());
      if (message.getExtInfo() == null) {
         statement.bindNull(13);
      } else {
         statement.bindString(13, message.getExtInfo());
      }

   }

   @Override
   public String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, while any other id is written as given. OR
      // REPLACE removes a row that conflicts on a unique key and writes this one in its place.
      return "INSERT OR REPLACE INTO `chat_messages` (`id`,`messageId`,`conversationId`,`groupSession`,`phoneNumber`,`senderId`,`msgType`,`content`,`timestamp`,`receivedTimestamp`,`status`,`deleteStatus`,`extInfo`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
   }
}
