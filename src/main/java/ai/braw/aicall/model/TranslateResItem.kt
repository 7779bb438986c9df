package ai.braw.aicall.model

/**
 * One translation result, where translations may be absent and detectedLanguage is untyped.
 */
data class TranslateResItem(
    val translations: List<TranslationsItem>? = null,
    val detectedLanguage: Any? = null,
)
