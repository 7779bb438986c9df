/*
 * Resets a ZoomPanState's zoom without animation. A nonzero kind takes the zoom from the owner's
 * config, and zero takes it from the saved state.
 */
package app.animation

import app.animation.model.ZoomPanState
import kotlin.jvm.internal.Lambda

class UpdateApplier(
    private val owner: ChatState,
    private val kind: Int
) : Lambda<Unit>(1), Function1<ZoomPanState, Unit> {

    override fun invoke(p1: ZoomPanState) {
        if (kind != 0) {
            p1.zoom = owner.config!!.currentZoom()
            p1.animated = false
            return
        }
        // Only this path also clears smooth; `!!` throws if savedState is null.
        p1.zoom = owner.savedState!!.zoom
        p1.animated = false
        p1.smooth = false
    }
}
