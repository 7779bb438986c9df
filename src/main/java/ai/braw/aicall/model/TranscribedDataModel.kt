/*
 * Holds one transcribed call: its numbers, timing, transcript entries and notes, plus mutable read
 * and grouping fields (title, head, tail) that list code can set after construction.
 */
package ai.braw.aicall.model

import ai.braw.aicall.db.AICallNote
import ai.braw.common.base.speech.AICallTranscript

/**
 * Only callType lacks a default.
 */
data class TranscribedDataModel(
    val callId: Long = -1,
    var callType: Int,
    val number: String = "",
    val cachedName: String? = "",
    val areaCode: String? = "",
    val myNumber: String = "",
    val recordTimestamp: Long = -1,
    val callDuration: Int = 0,
    val transContentList: List<AICallTranscript> = emptyList(),
    val noteList: List<AICallNote> = emptyList(),
    var read: Boolean = false, //是否已读
    val sessionId: String? = null,
    var groupTitle: String = "",
    var isGroupHead: Boolean = false,
    var isGroupTail: Boolean = false,
)
