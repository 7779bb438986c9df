/*
 * Renders one untyped value through the given renderer, with the constructor's kind fixing how the
 * value is cast and which renderer method runs.
 */
package render

import kotlin.jvm.internal.Lambda

// kind 0 renders a type projection, 1 renders through D, any other kind renders a type
class TypeArgumentRenderer(
    @JvmField val renderer: mo.y_2,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val projection = value as bp.j1_2
                // A star projection renders as "*" without rendering its type.
                if (projection.c()) {
                    return "*"
                }
                val typeString = renderer.a0(projection.b())
                // A non-invariant projection is prefixed with its variance text and a space, so
                // variance V and type text T give "V T".
                return if (projection.a() != bp.x1_2.INVARIANT) {
                    projection.a().toString() + " " + typeString
                } else {
                    typeString
                }
            }
            1 -> {
                return renderer.D(value as po.g)
            }
            else -> {
                return renderer.a0(value as bp.c0_2)
            }
        }
    }
}
