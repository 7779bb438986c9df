/*
 * One translation result: a nullable list of translations plus an untyped detected-language value.
 */
package ai.braw.common.model

data class TranslateResItem(
    val translations: List<TranslationsItem>? = null,
    val detectedLanguage: Any? = null
)
