package iterables

/**
 * Function reference to [Iterable.iterator].
 */
object IteratorReference : (Iterable<*>) -> Iterator<*> {
    /**
     * Delegates to iterator() on every call; nothing is cached here.
     */
    override fun invoke(iterable: Iterable<*>): Iterator<*> = iterable.iterator()
}
