/*
 * Response whose AppCdr list's final entry supplies the lastCdrId extension value.
 */
package ai.braw.aichat.remote.model

data class QueryAppCdrRes(
    val aiUid: Long,
    var cdrList: List<AppCdr>,
)
