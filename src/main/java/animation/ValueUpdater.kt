/*
 * Fills a ZoomPanState for an animated zoom with smoothing off, and the kind decides the form of
 * state. Kind 0 reads a PointF into minZoom (x) and maxZoom (y) and leaves pan, scaledPan and
 * zoomEnabled as they were. The other kind sets pan from an AbsolutePoint, clears scaledPan and
 * turns zoom off.
 */
package animation

import android.graphics.PointF
import app.animation.AbsolutePoint
import app.animation.model.ZoomPanState

class ValueUpdater(private val value: Float, private val state: Any?, private val kind: Int) :
    (ZoomPanState) -> Unit {
    override fun invoke(update: ZoomPanState) {
        // kind 0: state is a PointF; otherwise an AbsolutePoint
        when (kind) {
            0 -> update.run {
                zoom = value
                animated = true
                val point = state as PointF
                minZoom = point.x
                maxZoom = point.y
                panEnabled = true
                smooth = false
            }
            else -> update.run {
                zoom = value
                animated = true
                scaledPan = null
                pan = state as AbsolutePoint
                zoomEnabled = false
                panEnabled = true
                smooth = false
            }
        }
    }
}
