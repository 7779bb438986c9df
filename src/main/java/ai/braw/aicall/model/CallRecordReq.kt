/*
 * All four fields are optional and default to null; only lastCdrId can be reassigned.
 */
package ai.braw.aicall.model

data class CallRecordReq(
    var lastCdrId: String? = null,
    val pageSize: Int? = null,
    val aiUid: String? = null,
    val deid: String? = null,
)
