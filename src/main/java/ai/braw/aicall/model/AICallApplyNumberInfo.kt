/*
 * Immutable record of three required strings, with pt defaulting to 0 when omitted.
 */
package ai.braw.aicall.model

data class AICallApplyNumberInfo(val cc: String, val pt: Int = 0, val reNum: String, val decd: String)
