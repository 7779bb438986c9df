/*
 * Room data access for chat groups, read and written with suspend calls. Single-row inserts,
 * updates and deletes pass whole TableChatGroup objects and are matched by primary key. The
 * queries select on group_id, and the membership query joins group_members_table to turn groups
 * into member user id pairs.
 */
package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableChatGroup
import ai.braw.aichat.model.GroupUserids
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatGroupDao {
    /**
     * Returns the row id of the new row. With Room's default ABORT strategy, a duplicate primary
     * key throws instead of replacing.
     */
    @Insert
    suspend fun insertGroup(tableChatGroup: TableChatGroup): Long

    @Update
    suspend fun updateGroup(tableChatGroup: TableChatGroup)

    @Delete
    suspend fun deleteGroup(tableChatGroup: TableChatGroup)

    /**
     * Returns null when no group has this id.
     */
    @Query("SELECT * FROM group_table WHERE group_id = :groupId")
    suspend fun getGroupById(groupId: Long): TableChatGroup?

    @Query("SELECT * FROM group_table")
    suspend fun getAllGroups(): List<TableChatGroup>

    @Query("DELETE FROM group_table WHERE group_id = :groupId")
    suspend fun deleteGroupById(groupId: Long)

    /**
     * Yields one row per group and member pair for groups whose from_number matches. The LEFT JOIN
     * keeps a group with no member rows, with user_id null.
     */
    @Query("SELECT group_table.group_id, user_id FROM group_table LEFT JOIN group_members_table ON group_table.group_id = group_members_table.group_id WHERE from_number = :fromNumber")
    suspend fun getGroupUserIds(fromNumber: String): List<GroupUserids>

    /**
     * Empties the group table (used when the chat data is cleared after logout).
     */
    @Query("DELETE FROM chat_groups")
    suspend fun deleteAllGroup()
}
