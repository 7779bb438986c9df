/*
 * Response with an optional suggestion, summary text and try-again flag, all nullable.
 */
package ai.braw.aicall.model

data class OrganizationCallSummaryRes(
    val suggest: String?,
    val summary: String?,
    val tryAgain: Boolean?,
)
