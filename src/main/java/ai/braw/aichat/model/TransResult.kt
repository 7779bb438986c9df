/*
 * Pairs a source text and its translation with their languages; the two mutable timber fields
 * default to empty strings.
 */
package ai.braw.aichat.model

data class TransResult(
    val oriText: String, val oriTextLang: String,
    val transText: String, val transTextLang: String,
    var oriTextTimber: String = "",
    var transTextTimber: String = "",
)
