/*
 * Holds login response fields, each nullable and null when absent.
 */
package ai.braw.common.model

data class LoginRes(
    val aiUid: String? = null,
    val aiToken: String? = null,
    val aiAccToken: String? = null,
    val aiTimestamp: Long? = null,
    val aiStartMsgId: Int? = null
)
