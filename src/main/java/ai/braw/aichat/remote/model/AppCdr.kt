/*
 * Immutable record for one entry of the list carried by QueryAppCdrRes.
 */
package ai.braw.aichat.remote.model

data class AppCdr(
    val ct: Int,
    val st: Long,
    val ses: Long,
    val isBd: Boolean,
    val aiUid: Long,
    val cdrId: Long,
    val callid: Long,
    val calrNum: String,
    val targNum: String,
)
