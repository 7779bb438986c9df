/*
 * Groups an OCR response's caption, image size, model version and read result together.
 */
package ai.braw.aichat.model

data class OCRRespModel(
    val captionResult: CaptionResult,
    val metadata: Metadata,
    val modelVersion: String,
    val readResult: ReadResult
)
