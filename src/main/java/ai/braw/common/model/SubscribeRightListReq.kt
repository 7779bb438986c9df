/*
 * Immutable request values giving language, token, tenant, user, device and tracking identifiers.
 */
package ai.braw.common.model

data class SubscribeRightListReq(
    val language: String,
    val aiToken: String,
    val tenantId: String,
    val userId: String,
    val deviceId: String,
    val trackCode: String,
)
