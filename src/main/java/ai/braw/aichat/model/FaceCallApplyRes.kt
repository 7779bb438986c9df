/*
 * Pairs caller and callee data: each side has its own language, proxy user id, room token, room
 * URL and user id.
 */
package ai.braw.aichat.model

/**
 * No field has a default, so all fifteen must be given.
 */
data class FaceCallApplyRes(
    val beOK: Boolean,
    val calleeLang: String,
    val calleeProxyUserId: String,
    val calleeRoomToken: String,
    val calleeRoomUrl: String,
    val calleeUserId: String,
    val callerLang: String,
    val callerProxyUserId: String,
    val callerRoomToken: String,
    val callerRoomUrl: String,
    val callerUserId: String,
    val channelId: String,
    val errorType: String,
    val rtcAutoSubscribe: Boolean,
    val rtcType: Int,
)
