/*
 * Pairs one recognized text line with the polygons that bound it.
 */
package ai.braw.aichat.model

data class OCRLine(
    val boundingPolygon: List<BoundingPolygon>,
    val text: String
)
