/*
 * Each invocation builds and returns a separate default Paint instance.
 */
package app.loadstate

import android.graphics.Paint

internal object PaintFactory2 : () -> Paint {
    override fun invoke(): Paint = Paint()
}
