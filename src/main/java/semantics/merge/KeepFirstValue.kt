package semantics.merge

import semantics.merge.c_2

/**
 * A merge strategy that returns the first value. Generally used for ensuring the first value is
 * returned when a merge occurs
 */
val KeepFirstValue: (c_2?, c_2) -> c_2? =
    { parentValue, childVal ->
        parentValue
    }
