/*
 * Holds a code, two languages and a caller flag, all with defaults, so it can be built with no
 * arguments.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

@Keep
data class VideoSpeechConfig(
    val code: String = "",
    val callerLang: String = "", // 双方语言
    val calleeLang: String = "",
    val beCaller: Boolean = true,
)
