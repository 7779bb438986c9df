/*
 * Immutable record of an offline push message; only locArgs is optional.
 */
package ai.braw.common.model

data class OfflineMsg(
    val metaData: String,
    val pushMsgType: Int,
    val to: String,
    val title: String,
    val content: String,
    val timestamp: Long,
    val locArgs: String? = null
)
