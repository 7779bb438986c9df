/*
 * One mutable polygon vertex whose x and y can be rescaled in place.
 */
package ai.braw.aichat.model

import androidx.annotation.Keep

@Keep
data class BoundingPolygon (
    var x:Float,
    var y:Float
)
