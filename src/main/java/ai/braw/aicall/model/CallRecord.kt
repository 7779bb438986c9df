/*
 * Pairs non-null role and content strings with a translationText that may be null.
 */
package ai.braw.aicall.model

data class CallRecord(val role: String, val content: String, val translationText: String?)
