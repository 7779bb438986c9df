package iterables

/**
 * Function object equivalent to `{ it.iterator() }` for any IteratorSource.
 */
object IteratorMapper : (IteratorSource<*>) -> Iterator<*> {
    override fun invoke(source: IteratorSource<*>): Iterator<*> = source.iterator()
}
