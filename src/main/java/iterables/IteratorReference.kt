package iterables

/**
 * Function reference to [IteratorSource.iterator].
 */
object IteratorReference : (IteratorSource<*>) -> Iterator<*> {
    /**
     * Delegates to iterator() on every call; nothing is cached here.
     */
    override fun invoke(iterable: IteratorSource<*>): Iterator<*> = iterable.iterator()
}
