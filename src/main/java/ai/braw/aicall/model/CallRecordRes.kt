/*
 * Holds a nullable list of CdrListItem values together with a required Int pageSize.
 */
package ai.braw.aicall.model

data class CallRecordRes(
    val cdrList: ArrayList<CdrListItem>? = null,
    val pageSize: Int,
)
