package iterables

/** The Identity mapping */
object Identity : (Any?) -> Any? {
    /**
     * Returns the argument itself unchanged; null maps to null.
     */
    override fun invoke(value: Any?): Any? = value
}
