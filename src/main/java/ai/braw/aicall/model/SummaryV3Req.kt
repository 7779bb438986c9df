/*
 * Bundles a list of CallRecord entries with a nullable asrLn; tid is a String here, not a Long.
 */
package ai.braw.aicall.model

data class SummaryV3Req(
    val aiChatCts: ArrayList<CallRecord>,
    val asrLn: String?,
    val tid: String? = null
)
