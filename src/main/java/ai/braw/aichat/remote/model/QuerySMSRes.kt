/*
 * Wraps a query response whose nullable, reassignable esmeRespItems list holds the gateway
 * entries.
 */
package ai.braw.aichat.remote.model

data class QuerySMSRes(
    val priNumInfo: PriNumInfo,
    var esmeRespItems: List<SMSGatewayItem>?,
    val exRatio: Double,
    val frIsOcc: String?
)
