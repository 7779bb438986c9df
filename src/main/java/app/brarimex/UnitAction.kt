package app.brarimex

/**
 * A stateless singleton callback that takes no arguments and does nothing.
 */
internal object UnitAction : () -> Unit {
    override fun invoke() {}
}
