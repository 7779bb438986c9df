/*
 * Turns a TableConversation into one INSERT OR REPLACE row for chat_conversations, binding its 17
 * fields to placeholders 1 to 17 in the column order written in createQuery. insertConversation
 * calls it through insertAndReturnId, which runs the bound statement and returns the new row id.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableConversation;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class ConversationInsertionAdapter extends EntityInsertionAdapter<TableConversation> {
    final ChatConversationDao_Impl dao;

    public ConversationInsertionAdapter(ChatConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        dao = impl;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) sends NULL instead of an id of 0, so an entity that has no id yet is not
        // written with a literal 0. Any other id is written as given, and OR REPLACE first deletes
        // a row that conflicts with it. Example: id 0 becomes NULL, while id 7 replaces an
        // existing row 7.
        return "INSERT OR REPLACE INTO `chat_conversations` (`id`,`conversationId`,`type`,`userId`,`groupId`,`conTitle`,`conPhoto`,`lastMessageId`,`unreadCount`,`lastUpdated`,`draftMessage`,`draftTimestamp`,`isSystemConversation`,`isPinned`,`pinnedTimestamp`,`fromPhoneNumber`,`deleteStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TableConversation entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getConversationId());
        statement.bindLong(3, entity.getType());
        // Nullable boxed fields are tested first: bindLong needs a primitive, and bindString
        // rejects null, so a null value goes in as SQL NULL.
        if (entity.getUserId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getUserId().longValue());
        }
        if (entity.getGroupId() == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, entity.getGroupId().longValue());
        }
        if (entity.getConTitle() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getConTitle());
        }
        if (entity.getConPhoto() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getConPhoto());
        }
        statement.bindLong(8, entity.getLastMessageId());
        statement.bindLong(9, entity.getUnreadCount());
        statement.bindLong(10, entity.getLastUpdated());
        if (entity.getDraftMessage() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getDraftMessage());
        }
        if (entity.getDraftTimestamp() == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, entity.getDraftTimestamp().longValue());
        }
        // The flags are stored as 1 or 0. The one int variable is reused for both, bound at 13 and
        // 14.
        int boolAsInt = entity.isSystemConversation() ? 1 : 0;
        statement.bindLong(13, (long) boolAsInt);
        boolAsInt = entity.isPinned() ? 1 : 0;
        statement.bindLong(14, (long) boolAsInt);
        if (entity.getPinnedTimestamp() == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, entity.getPinnedTimestamp().longValue());
        }
        if (entity.getFromPhoneNumber() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getFromPhoneNumber());
        }
        statement.bindLong(17, entity.getDeleteStatus());
    }
}
