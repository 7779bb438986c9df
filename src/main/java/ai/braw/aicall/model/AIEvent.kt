/*
 * Immutable record of two strings, evtNm and evtPld, plus a Long evtTm.
 */
package ai.braw.aicall.model

data class AIEvent(
        val evtNm: String,
        val evtPld: String,
        val evtTm: Long
)
