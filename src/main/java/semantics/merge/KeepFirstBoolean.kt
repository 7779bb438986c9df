package semantics.merge

/**
 * A merge strategy which may be used by SemanticsProperties that are of type Boolean.
 *
 * The SemanticsProperty will contain the value of the parent, with child values ignored.
 */
val KeepFirstBoolean: (Boolean?, Boolean) -> Boolean? = { parentValue, _ ->
    parentValue
}
