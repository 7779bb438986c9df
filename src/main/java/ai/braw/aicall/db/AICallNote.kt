/*
 * Holds one note's text, linked to an AICallRecord by callRecordId, with an optional session id.
 */
package ai.braw.aicall.db

data class AICallNote(
    /**
     * ID
     */
    var id: Long = 0,
    /**
     * 通话记录ID，关联 AICallRecord
     */
    val callRecordId: Long,
    /**
     * 当前通话的ID号
     */
    var sessionId: String? = null,
    /**
     * 笔记内容
     */
    val note: String,
    val data: Long
)
