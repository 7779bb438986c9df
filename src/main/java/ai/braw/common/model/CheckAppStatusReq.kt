/*
 * Request model that carries one required timezone string.
 */
package ai.braw.common.model

data class CheckAppStatusReq(
    val timezone: String
)
