/*
 * Holds channel, token and id fields; all default, aiUid to 0.
 */
package ai.braw.common.model

data class AgoApplyRespVo(
    val trancId: Long? = null,
    val channelName: String? = null,
    val aiUid: Number = 0,
    val token: String? = null,
    val pgsUpid: String? = null,
)
