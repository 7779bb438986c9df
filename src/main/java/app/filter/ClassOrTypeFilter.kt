/*
 * Accepts a w1_2 when A0().i() is non-null and is either a g or a b1_2.
 */
package app.filter

import bp.w1_2

import mn.b1_2

import pn.g

object ClassOrTypeFilter : (w1_2) -> Boolean {
    override fun invoke(v: w1_2): Boolean {
        val s = v.A0().i()
        return s != null && (s is g || s is b1_2)
    }
}
