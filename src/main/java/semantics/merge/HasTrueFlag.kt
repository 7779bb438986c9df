package semantics.merge

import ui.layout.e0_2

/**
 * Accepts a layout node which has a semantics node whose configuration has its flag set.
 */
internal val HasTrueFlag: (e0_2) -> Boolean =
    { node ->
        val semanticsNode = d7.f_2.v0(node)
        semanticsNode != null && d7.f_2.L(semanticsNode)?.b == true
    }
