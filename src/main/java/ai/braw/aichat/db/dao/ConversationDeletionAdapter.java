/*
 * Deletes one conversation row matched on its id column, the key that deleteConversation passes
 * through handle.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableConversation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConversationDeletionAdapter extends EntityDeletionOrUpdateAdapter<TableConversation> {
    final ChatConversationDao_Impl dao;

    public ConversationDeletionAdapter(ChatConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        dao = impl;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `chat_conversations` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TableConversation entity) {
        // Only the id is bound; the entity's other fields, conversationId included, play no part
        // in which row is removed.
        statement.bindLong(1, entity.getId());
    }
}
