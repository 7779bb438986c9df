package app.subscribe.flow

/**
 * Boolean callback that ignores its argument, for callers that need a listener but no reaction.
 */
internal object NoOpBooleanCallbackA : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
