package app.ui.actions

/**
 * No-op `(Boolean) -> Unit` callback.
 */
internal object BooleanSink : (Boolean) -> Unit {
    /**
     * Accepts and discards the value, for places that require a Boolean callback.
     */
    override fun invoke(value: Boolean) {
        // intentionally empty
    }
}
