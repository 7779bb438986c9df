package iterables

/** Equivalent to `{ it == null }` */
object IsNull : (Any?) -> Boolean {
    /**
     * Only null yields true; every non-null value yields false.
     */
    override fun invoke(value: Any?): Boolean = value == null
}
