/*
 * Holds one language entry: a code, a name and a percentage stored as a string.
 */
package ai.braw.aichat.model

data class TxtLanguage(
    val code: String,
    val name: String,
    val percentage: String
)
