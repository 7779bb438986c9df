package app.subscribe.flow

/**
 * Ignores the boolean it is given, serving as an empty listener.
 */
internal object NoOpBooleanCallbackE : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
