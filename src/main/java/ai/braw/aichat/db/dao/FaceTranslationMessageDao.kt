/*
 * Room data access for face translation messages. Messages are added singly or in batches, and
 * read back per group in time order.
 */
package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableFaceTranslationMessage
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface FaceTranslationMessageDao {
    @Insert
    suspend fun insertMessage(tableChatMessage: TableFaceTranslationMessage): Long

    /**
     * All rows go in within one transaction. Under default ABORT, a key clash throws and none of
     * the batch is stored.
     */
    @Insert
    suspend fun insertMessages(tableChatMessages: List<TableFaceTranslationMessage>)

    @Update
    suspend fun updateMessage(tableChatMessage: TableFaceTranslationMessage)

    /**
     * Deletes the single message row whose primary key matches.
     */
    @Delete
    suspend fun deleteGroup(tableChatMessage: TableFaceTranslationMessage)

    /**
     * Oldest first, ordered by timestamp.
     */
    @Query("SELECT * FROM face_translation_message WHERE groupId = :groupId ORDER BY timestamp ASC")
    suspend fun getAllMessageByGroupId(groupId: Long): List<TableFaceTranslationMessage>
}
