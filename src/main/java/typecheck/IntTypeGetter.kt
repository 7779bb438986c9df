/*
 * Returns the result of calling s with m_2.INT on its argument, possibly null.
 */
package typecheck

import bp.j0_2
import jn.j_2
import jn.m_2
import kotlin.jvm.internal.Lambda

class IntTypeGetter : Lambda<j0_2?>(1), Function1<j_2, j0_2?> {
    override fun invoke(p1: j_2): j0_2? {
        return p1.s(m_2.INT)
    }
}
