package ai.braw.number.model

/**
 *
 * @ClassName:      BusinessHoursDetail
 *
 */
data class BusinessHoursDetail(
    var timeZone: Int = 1,
    var timeDetails: ArrayList<TimeDetails>? = null,
    var voicemailName : String = "Default",
    var voicemailUrl :String = "https://media-prod.example/voiceMail/default_voicemail.pcm"
)
