/*
 * A single translated text paired with its target language; both default to null.
 */
package ai.braw.common.model

data class TranslationsItem(
    val text: String? = null,
    val to: String? = null
)
