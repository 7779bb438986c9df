/*
 * Reply item: name and code are fixed, content and typing flag change.
 */
package ai.braw.libchatinput.aireply.common.model

data class SmartReplyData(val aiName: String, val aiPromptCode: String, var aiContent: String, var aiTypeing: Boolean)
