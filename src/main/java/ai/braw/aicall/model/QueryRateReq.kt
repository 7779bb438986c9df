/*
 * Rate query request where appId falls back to a fixed default.
 */
package ai.braw.aicall.model

data class QueryRateReq(
    val tgNum: String,
    val tocc: Int,
    val toscc: String? = null,
    val aiUid: String,
    val appId: Int = 1018,
    val did: String,
)
