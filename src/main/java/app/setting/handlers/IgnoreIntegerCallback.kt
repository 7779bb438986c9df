package app.setting.handlers

/**
 * A no-op for places that need an Int listener but no reaction.
 */
object IgnoreIntegerCallback : Function1<Int?, Unit> {
    override fun invoke(p1: Int?) {
        // Intentionally ignoring the invocation
    }
}
