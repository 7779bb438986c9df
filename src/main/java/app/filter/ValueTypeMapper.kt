/*
 * Tests a w1_2 by passing it straight to u1_2.g.
 */
package app.filter

import bp.u1_2
import bp.w1_2

object ValueTypeMapper : (w1_2) -> Boolean {
    override fun invoke(it: w1_2): Boolean = u1_2.g(it)
}
