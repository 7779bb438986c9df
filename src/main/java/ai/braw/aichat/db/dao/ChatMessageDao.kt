/*
 * Room data access for chat messages. Reads pick messages by conversation_id, by a group session
 * string matched against sender or recipient, or by message type, and a negative message_status
 * lets a row through whatever its type. Status columns can be changed per message or in bulk per
 * conversation. Deletes work by id, conversation, age or the bot flag. Some queries map the same
 * rows to GroupMessage instead of TableChatMessage.
 */
package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableChatMessage
import ai.braw.aichat.model.GroupMessage
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatMessageDao {
    /**
     * With REPLACE, a row whose key already exists is deleted and the new one inserted. The
     * returned value is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(tableChatMessage: TableChatMessage): Long

    @Update
    suspend fun updateMessage(tableChatMessage: TableChatMessage)

    @Delete
    suspend fun deleteMessage(tableChatMessage: TableChatMessage)

    /**
     * Null when no message has this id.
     */
    @Query("SELECT * FROM messages WHERE message_id = :messageId")
    suspend fun getMessageById(messageId: Long): TableChatMessage?

    /**
     * 获取指定会话（或联系人）的消息
     */
    @Query("SELECT * FROM messages WHERE conversation_id = :conversationId AND (message_type in (:messageTypes) OR message_status < 0) ORDER BY message_type, message_sending_status, message_id DESC")
    suspend fun getMessagesByConversationId(conversationId: Long, messageTypes: List<Int>): List<TableChatMessage>

    /**
     * The sender must equal the session, or the recipient list must start with the session
     * followed by a comma. For example, "g1" matches "g1,123" but not "g10,123". DESC applies only
     * to message_id, so type and sending status sort ascending.
     */
    @Query("SELECT * FROM messages WHERE (message_from = :groupSession OR to_phone_number LIKE '' || :groupSession || ',%') AND (message_type in (2,3,4,5,6,7) OR message_status < 0) ORDER BY message_type, message_sending_status, message_id DESC")
    suspend fun getGroupAllMessagesByGroupSession(groupSession: String): List<TableChatMessage>

    /**
     * 获取指定群会话的消息
     */
    @Query("SELECT * FROM messages WHERE (message_from = :groupSession OR to_phone_number LIKE '' || :groupSession || ',%') AND message_type in (255) ORDER BY message_sending_status DESC, message_time DESC")
    suspend fun getGroupMessagesByGroupSession(groupSession: String): GroupMessage?

    /**
     * 分页获取指定会话的消息
     */
    @Query("SELECT * FROM messages WHERE conversation_id = :conversationId AND (message_type in (1,2,3,4,5,6,7,9) OR message_status < 0) ORDER BY message_id DESC LIMIT :limit OFFSET :offset")
    suspend fun getMessagesByConversationId(conversationId: Long, limit: Int, offset: Int): List<TableChatMessage>

    /**
     * The filter and paging are the same as the TableChatMessage version above, but rows map to
     * GroupMessage. Newest first: limit 20 with offset 40 returns the 41st to 60th newest.
     */
    @Query("SELECT * FROM messages WHERE conversation_id = :conversationId AND (message_type in (1,2,3,4,5,6,7,9) OR message_status < 0) ORDER BY message_id DESC LIMIT :limit OFFSET :offset")
    suspend fun getGroupMessagesByConversationId(conversationId: Long, limit: Int, offset: Int): List<GroupMessage>

    /**
     * Removes every message of the conversation, whatever its type or status.
     */
    @Query("DELETE FROM messages WHERE conversation_id = :conversationId")
    suspend fun deleteMessagesByConversationId(conversationId: Long)

    /**
     * Only message_sending_status changes. A missing id updates nothing.
     */
    @Query("UPDATE messages SET message_sending_status = :newStatus WHERE message_id = :messageId")
    suspend fun updateMessageStatusById(messageId: Long, newStatus: Int)

    /**
     * Messages of this conversation whose status is in sendGoingStatus are switched to
     * sendFailedStatus, and those at receiveGoingStatus to receiveFailedStatus. All other
     * messages keep their status.
     */
    @Query("UPDATE messages SET message_sending_status = CASE WHEN message_sending_status IN (:sendGoingStatus) THEN :sendFailedStatus ELSE :receiveFailedStatus END WHERE conversation_id = :conversationId AND (message_sending_status IN (:sendGoingStatus) OR message_sending_status = :receiveGoingStatus)")
    suspend fun updateMessageStatusByConversationId(conversationId: Long, sendGoingStatus: List<Int>, sendFailedStatus: Int, receiveGoingStatus: Int, receiveFailedStatus: Int)

    /**
     * Does nothing if the id is absent.
     */
    @Query("DELETE FROM messages WHERE message_id = :messageId")
    suspend fun deleteMessageById(messageId: Long)

    /**
     * Strictly older than the given time. Rows stamped exactly at it are kept.
     */
    @Query("DELETE FROM messages WHERE message_time < :time")
    suspend fun deleteMessageByTime(time: Long)

    /**
     * 查询符合条件的消息
     */
    @Query("""
    SELECT * FROM messages WHERE message_type IN (:messageTypes)
      AND conversation_id NOT IN  (:excludedConversationIds)
  """)
    /**
     * The match is on type only, with no ordering, across every conversation not listed for
     * exclusion.
     */
    suspend fun searchMessagesByMessageType(messageTypes: List<Int>, excludedConversationIds: List<Long>): List<TableChatMessage>

    @Query("""
    SELECT * FROM messages WHERE message_type IN (2,3,4,5,6,7)
      AND conversation_id NOT IN  (:excludedConversationIds)
  """)
    /**
     * The SQL fixes the type set to 2 through 7, and excluded conversations are skipped.
     */
    suspend fun searchGroupMessagesByMessageType(messageTypes: List<Int>, excludedConversationIds: List<Long>): List<GroupMessage>

    @Query("""
    SELECT * FROM messages WHERE message_type IN (:messageTypes)
      AND conversation_id = :conversationId
  """)
    /**
     * Limits the type search to one conversation. Rows are unordered.
     */
    suspend fun searchMessagesByMessageTypeAndConversationId(messageTypes: List<Int>, conversationId: Long): List<TableChatMessage>

    @Query("""
    SELECT * FROM messages WHERE message_type IN (2,3,4,5,6,7)
      AND conversation_id = :conversationId
  """)
    /**
     * The types are fixed in the SQL at 2 through 7, within one conversation, and rows map to
     * GroupMessage.
     */
    suspend fun searchGroupMessagesByMessageTypeAndConversationId(messageTypes: List<Int>, conversationId: Long): List<GroupMessage>

    @Query("""
    SELECT * FROM messages WHERE message_type IN (:messageTypes)
  """)
    /**
     * Searches every conversation with no exclusions.
     */
    suspend fun searchMessagesByMessageType(messageTypes: List<Int>): List<TableChatMessage>

    /**
     * Only rows with bot = 1 in this conversation are removed. The conversation's other messages
     * stay.
     */
    @Query("DELETE FROM messages WHERE conversation_id = :conversationId AND bot = 1")
    suspend fun deleteChatBotMessagesByConversationIdExceptSpecific(conversationId: Long)

    /**
     * Ids with no matching row are ignored.
     */
    @Query("DELETE FROM messages WHERE message_id IN  (:messageIdList)")
    suspend fun deleteMessagesByIds(messageIdList: List<Long>)

    /**
     * Only messages sent after the time argument count. Empty numbers are excluded, and NULLs
     * also drop out because NULL != '' is never true.
     */
    @Query("SELECT message_to_phone_number FROM messages WHERE is_group_message_home = 1 AND message_time > :time AND message_to_phone_number != ''")
    suspend fun getMessageGroupPhoneNumberWhenTime(time: Long): List<String>
}
