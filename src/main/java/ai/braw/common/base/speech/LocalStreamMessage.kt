/*
 * Data-stream message carrying an integer command code, optional text and a millisecond timestamp
 * taken at creation; messageId and recipient list remain settable afterwards.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
data class LocalStreamMessage (
    /**
     * 指令值
     */
    val messageCode: Int,

    /**
     * 消息值
     */
    val message: String? = null,

    /**
     * 时间
     */
    val timestamp: Long = System.currentTimeMillis(),

    /**
     * 唯一ID
     */
    var messageId: String = "",

    /**
     * ACK类型
     */
    val messageType: Int = 1,

    /**
     * 目标用户ID列表
     */
    var toUserIdList: MutableList<String>? = null
)
