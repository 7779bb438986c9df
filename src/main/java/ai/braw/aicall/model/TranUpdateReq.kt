/*
 * Request naming a transactionId, where intpSts is 1 unless the caller sets another value.
 */
package ai.braw.aicall.model

data class TranUpdateReq(
    val intpSts: Int = 1,
    val transactionId: String
)
