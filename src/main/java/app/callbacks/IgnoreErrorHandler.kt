package app.callbacks

/**
 * Download error callback that ignores the error.
 */
class IgnoreErrorHandler : (Throwable) -> Unit {
    companion object {
        val INSTANCE = IgnoreErrorHandler()
    }

    /**
     * Errors are dropped without logging, so a failed download leaves no trace.
     */
    override fun invoke(error: Throwable) {
    }
}
