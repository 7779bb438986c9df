package semantics.merge

/**
 * A merge strategy which may be used by SemanticsProperties.
 *
 * The SemanticsProperty will contain the value of the parent or child, with parent being
 * prioritized if non-null.
 */
val OrElseMerge: (Any?, Any?) -> Any? = { parentValue, childValue ->
    parentValue ?: childValue
}
