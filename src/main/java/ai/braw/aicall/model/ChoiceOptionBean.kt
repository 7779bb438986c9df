/*
 * Holds two strings and an int, all defaulted; @Keep shields it from code shrinking.
 */
package ai.braw.aicall.model

import androidx.annotation.Keep

@Keep
data class ChoiceOptionBean(
    val asrLn: String = "",
    val transLn: String = "",
    val isAutoReply: Int = 0
)
