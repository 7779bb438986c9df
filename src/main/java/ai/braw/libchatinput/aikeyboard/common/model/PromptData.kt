/*
 * Pairs the code that pinning matches against with the name a prompt label displays.
 */
package ai.braw.libchatinput.aikeyboard.common.model

data class PromptData(val aiCode: String, val aiName: String)
