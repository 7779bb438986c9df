/*
 * Fills a ZoomPanState for an animated move to a target zoom, and the kind decides how the untyped
 * state and source are cast. Kind 0 takes the pan from an AbsolutePoint and turns zoom off. The
 * other kind copies the PopupDialog's pan and keeps zoom on. Both clear scaledPan, keep pan on and
 * set minZoom and maxZoom from the source's two coordinates.
 */
package animation

import android.graphics.PointF
import android.view.ScaleGestureDetector
import app.animation.AbsolutePoint
import app.animation.model.ZoomPanState

class TargetUpdater(
    private val value: Float,
    private val state: Any?,
    private val source: Any?,
    private val kind: Int,
) :
    (ZoomPanState) -> Unit {
    override fun invoke(update: ZoomPanState) {
        // kind 0: AbsolutePoint with a PointF; otherwise PopupDialog with a ScaleGestureDetector
        when (kind) {
            0 -> update.run {
                zoom = value
                animated = true
                scaledPan = null
                pan = state as AbsolutePoint
                zoomEnabled = false
                panEnabled = true
                val point = source as PointF
                minZoom = point.x
                maxZoom = point.y
            }
            else -> update.run {
                zoom = value
                animated = true
                pan = (state as PopupDialog).pan
                scaledPan = null
                zoomEnabled = true
                panEnabled = true
                val detector = source as ScaleGestureDetector
                minZoom = detector.focusX
                maxZoom = detector.focusY
            }
        }
    }
}
