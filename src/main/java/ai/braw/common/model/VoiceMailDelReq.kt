/*
 * Holds a nullable voicemail key and an integer flag defaulting to 0.
 */
package ai.braw.common.model

data class VoiceMailDelReq(
    var vmUnqKey: Int? = null,
    var businessHoursVmFlag: Int = 0
)
