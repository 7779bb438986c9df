/*
 * Holds a nullable list of detected languages, defaulting to empty.
 */
package ai.braw.aichat.model

data class DetectLanguage(
    val languages: List<TxtLanguage>? = emptyList()
)
