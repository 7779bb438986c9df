/*
 * Holds one summary paragraph, where title and summarize default to empty strings but time is
 * required.
 */
package ai.braw.aicall.model

data class SummaryParagraphRes(
    val title: String = "",
    val summarize: String = "",
    val time: String
)
