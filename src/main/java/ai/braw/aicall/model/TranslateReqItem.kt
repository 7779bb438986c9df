/*
 * Single source text entry within a translation request's item list.
 */
package ai.braw.aicall.model

data class TranslateReqItem(
    val text: String
)
