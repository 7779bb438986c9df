package semantics.merge

/**
 * A supplier which always returns null.
 */
val NullSupplier: () -> Any? = {
    null
}
