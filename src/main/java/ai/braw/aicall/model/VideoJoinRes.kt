package ai.braw.aicall.model

/**
 * Carries ids, proxy ids and languages for both sides; validTime here is a Long.
 */
data class VideoJoinRes(
    var beOK: Boolean, // 邀请码生效标识
    var calleeLang: String, // 被叫用户语言
    var calleeProxyUserId: String, // 被叫用户代理id
    var calleeUserId: String, // 被叫用户id
    var callerLang: String,// 主叫用户语言
    var callerProxyUserId: String, // 主叫用户代理id
    var callerUserId: String, // 主叫用户id
    var code: String, // 邀请码
    var livekitJoinRoomUrl: String, // 实时通话地址
    var roomToken: String, // 房间令牌
    var roomUrl: String, // 房间地址
    var validTime: Long, // 邀请码有效期
)
