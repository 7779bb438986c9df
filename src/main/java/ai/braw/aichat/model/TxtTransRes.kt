package ai.braw.aichat.model

/**
 * The text-translation answer of AiPhoneApi.translation: the translated text.
 */
data class TxtTransRes(
    val content: String? = null
)
