/*
 * Carries image height and width; @Keep stops code shrinking from removing or renaming it.
 */
package ai.braw.aichat.model

import androidx.annotation.Keep

@Keep
data class ImageMetadata(
    val height: Int,
    val width: Int
)
