/*
 * Room data access for group membership rows. Members are keyed by group_id and user_id, and a
 * join with users resolves a group's members to user records.
 */
package ai.braw.aichat.db.dao

import ai.braw.aichat.db.TableGroupMember
import ai.braw.aichat.db.TableUser
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatGroupMemberDao {
    /**
     * Default ABORT conflict handling, so a clashing primary key throws rather than overwriting.
     */
    @Insert
    suspend fun insertMember(tableGroupMember: TableGroupMember): Long

    @Update
    suspend fun updateMember(tableGroupMember: TableGroupMember)

    @Delete
    suspend fun deleteMember(tableGroupMember: TableGroupMember)

    @Query("SELECT * FROM group_members_table WHERE group_id = :groupId")
    suspend fun getMembersByGroupId(groupId: Long): List<TableGroupMember>

    /**
     * Null when this user has no membership row in the group.
     */
    @Query("SELECT * FROM group_members_table WHERE group_id = :groupId AND user_id = :userId")
    suspend fun getMember(groupId: Long, userId: Long): TableGroupMember?

    @Query("SELECT group_members_table.*, users.* FROM group_members_table INNER JOIN users ON group_members_table.user_id = users.user_id WHERE group_members_table.group_id = :groupId")
    suspend fun getUsersByGroupId(groupId: Long): List<TableUser>
}
