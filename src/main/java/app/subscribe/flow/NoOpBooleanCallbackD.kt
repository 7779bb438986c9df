package app.subscribe.flow

/**
 * Boolean callback whose invocation has no effect, whatever flag it receives.
 */
internal object NoOpBooleanCallbackD : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
