/*
 * Carries the text for a streamed summary request, with a nullable lang and an optional Long tid.
 */
package ai.braw.aicall.model

data class SummaryStreamReq(
    val aiContent: String,
    val lang: String?,
    val tid: Long? = null
)
