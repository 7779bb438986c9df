/*
 * Holds one translation result: a text and a to value, both nullable and defaulting to null.
 */
package ai.braw.aicall.model

data class TranslationsItem(

	val text: String? = null,

	val to: String? = null
)
