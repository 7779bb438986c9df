/*
 * Mutable request payload for joining a video call by invite code, defaulting to the caller role.
 */
package ai.braw.aicall.model

data class VideoJoinReq(
    var code: String, // 邀请码
    var rand: String,
    var beCaller: Boolean = true, // 该用户是否为主叫，真为主叫，假为被叫
)
