package semantics.merge

import ui.layout.e0_2

/**
 * Accepts a layout node which has a semantics node.
 */
internal val HasNonNullValue: (e0_2) -> Boolean =
    { node ->
        d7.f_2.v0(node) != null
    }
