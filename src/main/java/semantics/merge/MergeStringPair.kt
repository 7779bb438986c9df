package semantics.merge

import semantics.merge.a_2

/**
 * A merge strategy which may be used by SemanticsProperties whose values hold two fields.
 *
 * The SemanticsProperty will contain the value of the parent if not null, otherwise, the value of
 * the child, for each of the two fields.
 */
val MergeStringPair: (a_2?, a_2) -> a_2 = { parentValue, childValue ->
    a_2(
        parentValue?.a ?: childValue.a,
        parentValue?.b ?: childValue.b
    )
}
