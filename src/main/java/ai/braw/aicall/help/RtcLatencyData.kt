/*
 * Collects nullable timestamps for measuring the latency of one speech message. Only appRecvTime
 * is mutable.
 */
package ai.braw.aicall.help

import androidx.annotation.Keep

@Keep
data class RtcLatencyData(
    val index: Int? = null,
    val uuid: String? = null,
    val speechSendTime: Long? = null,
    val pgsRecvTime: Long? = null,
    val speechRecvTime: Long? = null,
    val appSendToUserId: String? = null,
    var appRecvTime: Long? = null
)
