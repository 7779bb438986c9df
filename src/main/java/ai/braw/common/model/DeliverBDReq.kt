/*
 * Delivery request with nullable fields and no defaults, so each must be passed.
 */
package ai.braw.common.model

data class DeliverBDReq(
    var deviceId: String?, var userId: String?,
    var appType: Int?,
    var developerPayload: String?,
    var receipt: String?
)
