package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableConversation
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatConversationDao {
    /**
     * REPLACE deletes any row with the same primary key and writes this one. The returned value is
     * the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertConversation(tableConversation: TableConversation): Long

    @Update
    suspend fun updateConversation(tableConversation: TableConversation)

    @Delete
    suspend fun deleteConversation(tableConversation: TableConversation)

    /**
     * Returns null when no conversation has this id.
     */
    @Query("SELECT * FROM conversations WHERE conversation_id = :conversationId")
    suspend fun getConversationById(conversationId: Long): TableConversation?

    /**
     * 获取指定会话（用于读取草稿消息）
     */
    @Query("SELECT * FROM conversations WHERE conversation_id = :conversationId")
    suspend fun getConversionDraftMessageByConversationId(conversationId: Long): TableConversation?

    @Query("SELECT * FROM conversations WHERE from_phone_number = :fromPhoneNumber AND target_user_id != :excludedId ORDER BY isPinned DESC, last_updated desc")
    suspend fun getAllConversations(fromPhoneNumber: String, excludedId: Long = 10000): List<TableConversation>

    /**
     * 查询数据库中的所有会话
     */
    @Query("SELECT * FROM conversations WHERE target_user_id != :excludedId ORDER BY isPinned DESC, last_updated desc")
    suspend fun getAllConversations(excludedId: Long = 10000): List<TableConversation>

    /**
     * 更新指定会话的最后更新时间
     */
    @Query("UPDATE conversations SET last_updated = :lastUpdated WHERE conversation_id = :conversationId")
    suspend fun updateLastUpdated(conversationId: Long, lastUpdated: Long)

    /**
     * 清除指定会话的短信消息
     */
    @Query("UPDATE conversations SET last_sms_message = NULL, isExistSMSMessage = 0, last_message_time = 0, last_updated = :lastUpdated         WHERE target_user_id = :conversationId")
    suspend fun deleteConversationById(conversationId: Long, lastUpdated: Long)

    /**
     * 更新指定会话的置顶状态
     */
    @Query("UPDATE conversations SET isPinned = :isPinned, last_updated = :pinnedTimestamp WHERE target_user_id = :conversationId")
    suspend fun updatePinnedStatus(conversationId: Long, isPinned: Boolean, pinnedTimestamp: Long)

    /**
     * 更新指定会话的未读消息数量
     */
    @Query("UPDATE conversations SET unread_count = :unreadCount WHERE target_user_id = :conversationId")
    suspend fun updateUnreadCount(conversationId: Long, unreadCount: Int)

    /**
     * Deletes every conversation whose last_updated is strictly older than time. Rows with
     * last_updated equal to time are kept.
     */
    @Query("DELETE FROM conversations WHERE last_updated < :time")
    suspend fun deleteConversationByTime(time: Long)

    /**
     * Saving a draft also moves last_updated, so the conversation re-sorts in lists ordered by
     * last_updated. A null draftMessage clears the draft.
     */
    @Query("UPDATE conversations SET draft_message = :draftMessage, last_updated = :lastUpdated WHERE conversation_id = :conversationId")
    suspend fun updateDraftMessage(conversationId: Long, draftMessage: String?, lastUpdated: Long)

    /**
     * A NULL or empty to_phone_number never matches. If several rows match, the first row is
     * returned: pinned rows first, then the most recently updated.
     */
    @Query("SELECT * FROM conversations WHERE target_user_id = :groupId AND to_phone_number != \"\" ORDER BY isPinned DESC, last_updated desc")
    suspend fun getConversationByGroupId(groupId: Long): TableConversation?

    @Query("SELECT * FROM conversations WHERE target_user_id = :groupId And from_phone_number = :fromPhoneNumber")
    suspend fun getConversationByGroupIdAndFromPhoneNumber(groupId: Long, fromPhoneNumber: String): TableConversation?

    @Query("SELECT * FROM conversations WHERE target_user_id = :userId AND from_phone_number = :fromPhoneNumber AND to_phone_number is null")
    suspend fun getConversationByUserIdAndFromPhoneNumber(userId: Long, fromPhoneNumber: String?): TableConversation?

    @Query("""
    SELECT * FROM conversations
      WHERE target_user_id IN (
        SELECT g.friend_id FROM conversations AS g
        INNER JOIN contacts AS u ON g.friend_id = u.user_id
        WHERE (g.group_name LIKE '%' || :searchText || '%'
         OR u.phone_number LIKE '%' || :searchText || '%'
         OR u.display_name LIKE '%' || :searchText || '%') AND g.friend_id != 0)
      AND target_user_id NOT IN (:excludedConversationIds) AND to_phone_number is null
  """)
    /**
     * Room expands excludedConversationIds into the IN list and compares it with target_user_id.
     * Only rows with a NULL to_phone_number are returned. An empty searchText gives LIKE '%%',
     * which matches any non-NULL value.
     */
    suspend fun searchConversationsByUser(searchText: String, excludedConversationIds: List<Long>): List<TableConversation>


    /**
     * Only rows with a non-NULL to_phone_number are returned. Excluded ids are compared with
     * target_user_id.
     */
    @Query("""
    SELECT * FROM conversations
      WHERE from_phone_number in (
        SELECT g.phone_number FROM conversations AS g
        INNER JOIN contacts AS u ON g.friend_id != u.user_id
        WHERE (g.group_name LIKE '%' || :searchText || '%'
         OR u.phone_number LIKE '%' || :searchText || '%'
         OR u.display_name LIKE '%' || :searchText || '%') AND to_phone_number != "")
       AND target_user_id NOT IN (:excludedConversationIds) AND to_phone_number is not null
  """)
    /**
     * Returns an empty list when nothing matches.
     */
    suspend fun searchGroupConversationsByUser(searchText: String, excludedConversationIds: List<Long>): List<TableConversation>

    /**
     * Gives the from_phone_number of the most recently updated conversation sent to
     * targetPhoneNumber, or null if there is none.
     */
    @Query("SELECT from_phone_number FROM conversations Where to_phone_number = :targetPhoneNumber ORDER BY last_updated desc LIMIT 1")
    suspend fun getLatestFromPhoneNumber(targetPhoneNumber: String): String?
}
