/*
 * Room row linking one user to one group, keyed on the groupId and userId pair.
 */
package ai.braw.aichat.db

import androidx.room.Entity

@Entity(tableName = "group_member", primaryKeys = ["groupId", "userId"])
data class TableGroupMember(
    val groupId: Long,
    val userId: Long,
    val joinTimestamp: Long,
    val role: String
)
