/*
 * Carries a source text together with the chosen transcription language as one request.
 */
package ai.braw.aichat.model

data class TxtLanguageDetectRequest(
    val sourceText: String,
    //选择转写的语言
    val transLang: String,
)
