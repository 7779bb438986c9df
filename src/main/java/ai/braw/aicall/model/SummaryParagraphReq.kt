/*
 * Request carrying summary contents keyed by string, plus an optional language.
 */
package ai.braw.aicall.model

data class SummaryParagraphReq(
    val summaryContents: Map<String, String>,
    val lang: String?,
    )
