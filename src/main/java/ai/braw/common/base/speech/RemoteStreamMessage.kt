package ai.braw.common.base.speech

import androidx.annotation.Keep

/**
 * @description rtc消息事件
 */
@Keep
data class RemoteStreamMessage(
    /**
     * 消息码
     */
    val messageCode: Int,

    /**
     * 消息 ID
     */
    val messageId: String,

    /**
     * 消息类型
     */
    val messageType: Int = 1,

    /**
     * 会话 ID
     */
    var sessionId: String,
    /**
     * 发送时间
     */
    val timestamp: Long,

    /**
     * 是上行还是下行消息
     */
    val isUpStream: Int,

    /**
     * 语言
     */
    val language: String?,

    /**
     * 消息内容
     */
    val message: String?,

    /**
     * 消息状态
     */
    val status: Int = 0,

    /**
     * 时长
     */
    val duration: Long = 0,

    /**
     * 说话人信息
     */
    val speaker: SpeakerInfo? = null,

    /**
     * 接收方用户 ID 列表
     */
    val toUserIdList: List<String>? = null,

    /**
     * 是否是自动回复
     */
    val isAutoReply: Int,
)
