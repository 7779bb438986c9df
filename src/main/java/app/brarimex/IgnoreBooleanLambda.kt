package app.brarimex

// Callback that ignores its argument
internal object IgnoreBooleanLambda: (Boolean) -> Unit {
    /**
     * Single shared instance whose body discards the Boolean and does nothing.
     */
    override fun invoke(p1: Boolean) {
    }
}
