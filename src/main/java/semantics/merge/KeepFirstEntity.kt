package semantics.merge

/**
 * A merge strategy which may be used by SemanticsProperties that are of type Unit.
 *
 * The SemanticsProperty will contain the value of the parent, with child values ignored.
 */
val KeepFirstEntity: (Unit?, Unit) -> Unit? = { parentValue, _ ->
    parentValue
}
