package semantics.merge

/**
 * A merge strategy which may be used by [SemanticsProperties] that are of type String.
 *
 * The [SemanticsProperty] will contain the value of the parent, with child values ignored.
 */
val KeepFirstString: (String?, String) -> String? = { parentValue, _ ->
    parentValue
}
