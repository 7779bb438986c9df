/*
 * Bundles nullable device, user, app type, product and receipt values into one restore request.
 */
package ai.braw.common.model

data class RestoreBDReq(
    var deviceId: String?,
    var userId: String?,
    var appType: Int?,
    var productId: String?,
    var receipt: String?
)
