package app.subscribe.flow

/**
 * Boolean listener that does nothing with the value it receives.
 */
internal object NoOpBooleanCallbackB : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
