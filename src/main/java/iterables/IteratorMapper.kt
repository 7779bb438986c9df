package iterables

/**
 * Function object equivalent to `{ it.iterator() }` for any Iterable.
 */
object IteratorMapper : (Iterable<*>) -> Iterator<*> {
    override fun invoke(source: Iterable<*>): Iterator<*> = source.iterator()
}
