/*
 * Every field has a default, so it can be built with no arguments; only speechTranslation defaults
 * to null.
 */
package ai.braw.aicall.model

import ai.braw.common.model.SpeechTranslationInfo

data class CallRecordExt(
    val localLang: String = "",
    val remoteLang: String = "",
    val tranLang: String? = "",
    val liveTranscribe: Boolean? = true,
    val speechTranslation: SpeechTranslationInfo? = null,
)
