/*
 * Pairs a prompt's aiCode with its display name, aiName.
 */
package ai.braw.libchatinput.aireply.common.model

data class PromptData(val aiCode: String, val aiName: String)
