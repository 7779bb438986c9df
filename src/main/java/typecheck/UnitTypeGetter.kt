/*
 * Returns the non-null result of calling w on its argument.
 */
package typecheck

import bp.j0_2
import jn.j_2
import kotlin.jvm.internal.Lambda

class UnitTypeGetter : Lambda<j0_2>(1), Function1<j_2, j0_2> {
    override fun invoke(p1: j_2): j0_2 {
        return p1.w()
    }
}
