/*
 * One chat message; the no-argument form yields role callee and empty content.
 */
package ai.braw.aicall.model

data class ChatContent(
    val role: String = "callee",
    val content: String = "",
)
