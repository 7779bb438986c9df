/*
 * Plain record of one offline push message for a user's device.
 */
package ai.braw.common.model

data class OfflineMsgData(
    val id: Int,
    val userId: Long,
    val deviceId: String,
    val pushBusinessKey: String,
    val pushMsgType: Int,
    val offlineMsg: String
)
