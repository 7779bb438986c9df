package ai.braw.aicall.help

import androidx.annotation.Keep

/**
 * Only content, resultId and duration are var, so they can change after construction.
 */
@Keep
data class TtsInfo(
    val transContent: String = "",
    var content: String = "",
    val index : String = "",
    var resultId : String = "",
    var duration: Long = 0,
)
