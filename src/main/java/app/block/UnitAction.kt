package app.block

/** Callback that does nothing. */
object UnitAction : () -> Unit {
    /**
     * Invoking it has no effect; it can fill any required () -> Unit.
     */
    override fun invoke() {
    }
}
