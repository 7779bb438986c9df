/*
 * Request fields where unset values default to null, roomType 6 and rtcType 1.
 */
package ai.braw.aichat.model

data class FaceCallApplyReq(
    val channelId: String? = null,
    val roomType: Int = 6,
    val countryCode: String? = null,
    val rtcType: Int = 1,
    val speechConfig: Map<String, Any>? = null
)
