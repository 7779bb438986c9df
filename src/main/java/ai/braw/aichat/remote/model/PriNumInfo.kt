/*
 * Number details that supportSendSMS checks field by field before allowing sending.
 */
package ai.braw.aichat.remote.model

data class PriNumInfo(
    val phoneNumber: String,
    val countryCode: Int,
    val areaCode: Int,
    val pid: Int,
    val psId: String,
)
