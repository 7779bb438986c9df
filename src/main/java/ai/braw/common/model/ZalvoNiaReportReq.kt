package ai.braw.common.model

/**
 * transactionId is a Long here, but ZalvoNiaOptimizeReq carries it as a String.
 */
data class ZalvoNiaReportReq(
    val transactionId: Long,
    val duration: Int,
    val totalDuration: Int,
    val end: Int
)
