package ai.braw.aichat.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 on insert lets Room assign the next row id.
 */
@Entity(tableName = "users")
data class TableUser(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,                 // 自增 ID
    val userId: Long,             // 用户编号
    var phoneNumber: String,      // 手机号码
    var displayName: String,      // 用户昵称
    var avatar: String,           // 头像
    val userType: Int,  // 用户类型
    var contactId: Long = 0,    // id 为0 时不存在联系人
    var avatarColor: Int = 0      // 头像颜色
)
