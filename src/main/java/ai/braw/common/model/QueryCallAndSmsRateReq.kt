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
{
    /** The call-start rate query (CallFlowUtils.checkUserAssets): region, calling code, dialled number. */
    constructor(countryCode: String, rcode: String, targetNumber: String, pid: String?) :
        this(toscc = countryCode, tocc = rcode, tgNum = targetNumber, pid = pid)
}
