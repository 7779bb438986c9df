package ai.braw.common.model

/**
 * appId defaults to "1018" unless a caller passes another; pid may be null.
 */
data class QueryCallAndSmsRateReq
    (
    val toscc: String,
    val tocc: String,
    val appId: String = "1018",
    val tgNum: String,
    val pid: String?
)
