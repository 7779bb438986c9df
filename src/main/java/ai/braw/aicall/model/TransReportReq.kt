/*
 * Report request where apTid and apCurTm are required, while id defaults to null and apSts to 0.
 */
package ai.braw.aicall.model

data class TransReportReq(
    val id: Long? = null,
    val apSts: Int? = 0,
    val apTid: Long,
    val apCurTm: Long
)
