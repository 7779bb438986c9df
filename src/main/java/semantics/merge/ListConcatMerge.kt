package semantics.merge

/**
 * A merge strategy which may be used by SemanticsProperties that are of a list type.
 *
 * The SemanticsProperty will contain the concatenation of the parent and child lists.
 */
val ListConcatMerge: (List<Any?>?, List<Any?>) -> List<Any?> = { parentValue, childValue ->
    if (parentValue == null) {
        childValue
    } else {
        // Copies the parent so neither input is mutated; [a] and [b] give [a, b].
        val items = parentValue.toMutableList()
        items.addAll(childValue)
        items
    }
}
