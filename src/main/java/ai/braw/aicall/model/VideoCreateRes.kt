package ai.braw.aicall.model

/**
 * Separate video URLs for caller and callee; validTime is a String, not a Long.
 */
data class VideoCreateRes(
    val calleeUrl: String, // 被叫用户视频地址
    val callerUrl: String, // 主叫用户视频地址
    val channelId: String, // 频道id
    val code: String, // 邀请码
    val inviteId: String, // 邀请id
    val validTime: String // 到期时间
)
