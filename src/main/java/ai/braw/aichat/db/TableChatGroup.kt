/*
 * Maps one row of the chat_groups table; groupType and deleteStatus default to 0.
 */
package ai.braw.aichat.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * TABLE_NAME is shared with the migrations, so the entity and the ALTER statements name the same
 * table. With autoGenerate, Room treats an id of 0 as unset on insert and assigns a new one.
 */
@Entity(tableName = TableChatGroup.TABLE_NAME)
data class TableChatGroup(
    @PrimaryKey(autoGenerate = true)
    var id: Long,//自增id
    @ColumnInfo(name = "groupId")
    val groupId: Long,
    @ColumnInfo(name = "groupName")
    val groupName: String,
    @ColumnInfo(name = "groupType")
    val groupType: Int = 0,//group 类型
    @ColumnInfo(name = "groupAvatarUrl")
    val groupAvatarUrl: String,
    @ColumnInfo(name = "creationTimestamp")
    val creationTimestamp: Long,
    @ColumnInfo(name = "ownerUserId")
    val ownerUserId: String,
    @ColumnInfo(name = "deleteStatus") var deleteStatus: Int = 0,
) {
    companion object {
        const val TABLE_NAME = "chat_groups"
    }
}
