package ai.braw.aicall.help

import androidx.annotation.Keep

/**
 * Every field is var, so each can change after construction.
 */
@Keep
data class TtsInfo(
    var transContent: String = "",
    var content: String = "",
    var index : Int = -1,
    var resultId : String = "",
    var duration: Long = 0,
) {
    /** Whether this segment's audio is playing now (set by the recognizers on TTS start/finish). */
    var ttsing: Boolean = false

    /** Whether this is the last segment of its transcript. */
    var isIndexEnd: Boolean = false

    /** Where in the transcript's translation the next spoken segment is searched from (the transcript list's highlight). */
    var textIndex: Int = 0
}
