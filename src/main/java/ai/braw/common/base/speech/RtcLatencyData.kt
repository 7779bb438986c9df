/*
 * Holds latency timestamps for one RTC speech message; every field defaults to null, and only
 * appRecvTime is mutable, so it can be set after construction.
 */
package ai.braw.common.base.speech

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class RtcLatencyData(
    val index: Int? = null,                   // 序号
    val uuid: String? = null,                 // 唯一id
    val speechSendTime: Long? = null,         // 发送speech时间戳
    val pgsRecvTime: Long? = null,            // 接收到pgs时间
    val speechRecvTime: Long? = null,         // 接收到speech时间戳
    val appSendToUserId: String? = null,      // app端user_id
    var appRecvTime: Long? = null             // app端接收时间
)
