/*
 * Binds all thirteen fields of a TableChatMessage into an UPDATE OR ABORT that rewrites the row
 * with the same id, for the DAO's updateMessage. Placeholders 1 to 13 follow the SET list in
 * column order, and placeholder 14 supplies the WHERE id.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableChatMessage;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class ChatMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
   final ChatMessageDao_Impl daoImpl;

   public ChatMessageUpdateAdapter(ChatMessageDao_Impl impl, RoomDatabase database) {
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

      // The id is bound twice, once as the new value and once to find the row, so the row keeps
      // its id; a message whose id matches no row changes nothing.
      statement.bindLong(14, message.getId());
   }

   @Override
   public String createQuery() {
      // OR ABORT undoes only this statement on a constraint conflict and raises an error, which
      // makes the DAO's surrounding transaction roll back.
      return "UPDATE OR ABORT `chat_messages` SET `id` = ?,`messageId` = ?,`conversationId` = ?,`groupSession` = ?,`phoneNumber` = ?,`senderId` = ?,`msgType` = ?,`content` = ?,`timestamp` = ?,`receivedTimestamp` = ?,`status` = ?,`deleteStatus` = ?,`extInfo` = ? WHERE `id` = ?";
   }
}
