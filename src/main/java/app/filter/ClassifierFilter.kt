/*
 * Accepts a w1_2 only when A0().i() is a b1_2 whose i_3() is a g.
 */
package app.filter

import bp.w1_2

import mn.b1_2

import pn.g

object ClassifierFilter : (w1_2) -> Boolean {
    override fun invoke(it: w1_2): Boolean {
        val v = it.A0().i()
        return v != null && v is b1_2 && v.i_3() is g
    }
}
