/*
 * Binds a TableConversation into the 18 parameters of one UPDATE on chat_conversations. Room's
 * EntityDeletionOrUpdateAdapter prepares the createQuery text and calls bind once per entity
 * before running it, so the two methods must agree on parameter order and count.
 */
package ai.braw.aichat.db.dao;

import ai.braw.aichat.db.TableConversation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Update adapter behind updateConversation; it rewrites all 17 columns of the row that matches id.
 */
class ConversationUpdateAdapter extends EntityDeletionOrUpdateAdapter<TableConversation> {
    /**
     * Reference to the owning DAO; neither createQuery nor bind reads it.
     */
    final ChatConversationDao_Impl dao;

    public ConversationUpdateAdapter(ChatConversationDao_Impl impl, RoomDatabase database) {
        super(database);
        dao = impl;
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement with an exception. SET id = ?
        // is bound to the same id as the WHERE, so the key stays unchanged.
        return "UPDATE OR ABORT `chat_conversations` SET `id` = ?,`conversationId` = ?,`type` = ?,`userId` = ?,`groupId` = ?,`conTitle` = ?,`conPhoto` = ?,`lastMessageId` = ?,`unreadCount` = ?,`lastUpdated` = ?,`draftMessage` = ?,`draftTimestamp` = ?,`isSystemConversation` = ?,`isPinned` = ?,`pinnedTimestamp` = ?,`fromPhoneNumber` = ?,`deleteStatus` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, TableConversation entity) {
        // Positions 1 to 17 follow the SET list, and position 18 is the WHERE id, bound last.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getConversationId());
        statement.bindLong(3, entity.getType());
        // Nullable boxed columns bind NULL explicitly because unboxing null with longValue() would
        // throw. Example: a group conversation with userId null and groupId 42 binds NULL at 4 and
        // 42 at 5.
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
        // These three are bound without a null check, so these columns always receive a number.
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
        // Booleans become 1 or 0; example: a pinned, non-system conversation binds 0 at 13 and 1
        // at 14.
        int boolAsInt = entity.isSystemConversation() ? 1 : 0;
        statement.bindLong(13, (long) boolAsInt);
        boolAsInt = entity.isPinned() ? 1 : 0;
        statement.bindLong(14, (long) boolAsInt);
        if (entity.getPinnedTimestamp() == null) {
            statement.bindNull(15);
        } else {
            statement.bindLong(15, entity.getPinnedTimestamp().longValue());
        }
        // fromPhoneNumber is text, so null goes through bindNull and anything else through
        // bindString.
        if (entity.getFromPhoneNumber() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getFromPhoneNumber());
        }
        // Every column, deleteStatus included, is overwritten from the entity, so updating with a
        // partly filled TableConversation replaces the stored values with whatever it holds.
        statement.bindLong(17, entity.getDeleteStatus());
        // Primary key for the WHERE clause
        statement.bindLong(18, entity.getId());
    }
}
