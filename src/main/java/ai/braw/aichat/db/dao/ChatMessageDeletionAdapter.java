/*
 * Binds only a message's id into a DELETE by id, which the DAO's deleteMessage runs through
 * handle; no other field of the message plays a part.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableChatMessage;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

class ChatMessageDeletionAdapter extends EntityDeletionOrUpdateAdapter {
   final ChatMessageDao_Impl daoImpl;

   public ChatMessageDeletionAdapter(ChatMessageDao_Impl impl, RoomDatabase database) {
      super(database);
      this.daoImpl = impl;
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object entity) {
      // The untyped bind casts to TableChatMessage, so passing any other entity type throws
      // ClassCastException.
      bind(statement, (TableChatMessage)entity);
   }

   public void bind(SupportSQLiteStatement statement, TableChatMessage message) {
      statement.bindLong(1, message.getId());
   }

   @Override
   public String createQuery() {
      return "DELETE FROM `chat_messages` WHERE `id` = ?";
   }
}
