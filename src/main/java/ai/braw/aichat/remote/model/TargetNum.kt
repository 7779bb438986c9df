package ai.braw.aichat.remote.model

/**
 * Describes a target phone number by its country code, call type and whether it is private.
 */
data class TargetNum(
    val pgid: Int,
    val callType: Int,
    val privateNum: Boolean,
    val countryCode: Int,
    val phoneNumber: String,
)
