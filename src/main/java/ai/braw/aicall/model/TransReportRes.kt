/*
 * Response pairing a non-null Long id with a Long apRmTransTm, neither of which has a default.
 */
package ai.braw.aicall.model

data class TransReportRes(
    val id: Long,
    val apRmTransTm: Long
)
