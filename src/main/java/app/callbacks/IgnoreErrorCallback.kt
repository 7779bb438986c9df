package app.callbacks

/**
 * Download error callback that ignores the error.
 */
class IgnoreErrorCallback : (Throwable) -> Unit {
    companion object {
        val INSTANCE = IgnoreErrorCallback()
    }

    /**
     * Errors are dropped without logging, so a failed download leaves no trace.
     */
    override fun invoke(error: Throwable) {
    }
}
