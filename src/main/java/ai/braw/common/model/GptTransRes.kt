/*
 * Immutable pair of role and content strings, both defaulting to empty strings.
 */
package ai.braw.common.model

data class GptTransRes(
    val role: String = "",
    val content: String = ""
)
