/*
 * Sets a fixed zoom on a ZoomPanState; a nonzero kind marks the change animated, while zero marks
 * it not animated.
 */
package app.animation

import app.animation.model.ZoomPanState
import kotlin.jvm.internal.Lambda

class FloatUpdateApplier(
    private val value: Float,
    private val kind: Int
) : Lambda<Unit>(1), Function1<ZoomPanState, Unit> {

    override fun invoke(p1: ZoomPanState) {
        if (kind != 0) {
            p1.zoom = value
            p1.animated = true
            return
        }
        p1.zoom = value
        p1.animated = false
    }
}
