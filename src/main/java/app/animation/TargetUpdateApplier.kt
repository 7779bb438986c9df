/*
 * Moves a ZoomPanState to a fixed scaled pan and clears the plain pan, then sets which gestures
 * stay enabled based on kind.
 */
package app.animation

import app.animation.model.ZoomPanState
import kotlin.jvm.internal.Lambda

class TargetUpdateApplier(
    private val target: ScaledPoint,
    private val kind: Int
) : Lambda<Unit>(1), Function1<ZoomPanState, Unit> {

    override fun invoke(p1: ZoomPanState) {
        // Kind 0 disables both zoom and pan, kind 2 keeps only pan, and kind 1 or any other value
        // enables both.
        when (kind) {
            0 -> {
                p1.scaledPan = target
                p1.pan = null
                p1.zoomEnabled = false
                p1.panEnabled = false
            }
            1 -> {
                p1.scaledPan = target
                p1.pan = null
                p1.zoomEnabled = true
                p1.panEnabled = true
            }
            2 -> {
                p1.scaledPan = target
                p1.pan = null
                p1.zoomEnabled = false
                p1.panEnabled = true
            }
            else -> {
                p1.scaledPan = target
                p1.pan = null
                p1.zoomEnabled = true
                p1.panEnabled = true
            }
        }
    }
}
