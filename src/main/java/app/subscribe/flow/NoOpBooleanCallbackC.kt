package app.subscribe.flow

/**
 * No-op boolean callback that discards its argument when invoked.
 */
internal object NoOpBooleanCallbackC : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
    }
}
