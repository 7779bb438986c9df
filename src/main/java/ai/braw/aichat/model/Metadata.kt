/*
 * Carries height and width, the type of the OCR response's metadata field.
 */
package ai.braw.aichat.model

data class Metadata(
    val height: Int,
    val width: Int
)
