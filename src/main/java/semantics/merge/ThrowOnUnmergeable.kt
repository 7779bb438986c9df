package semantics.merge

/**
 * A merge strategy which may be used by SemanticsProperties that are unmergeable.
 *
 * An IllegalStateException will be thrown if this method is ever called.
 */
internal val ThrowOnUnmergeable: (String?, String) -> String? =
    { _, _ ->
        throw IllegalStateException("merge function called on unmergeable property PaneTitle.")
    }
