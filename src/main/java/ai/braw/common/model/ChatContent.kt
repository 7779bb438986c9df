/*
 * One chat message; role defaults to "callee" and content to an empty string.
 */
package ai.braw.common.model

data class ChatContent(
    val role: String = "callee",
    val content: String = ""
)
