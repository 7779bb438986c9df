package unnamed

/**
 * Runs [producer] (when set) and answers Unit whatever it returned; un-merged from
 * aicall.callbacks.PreferencesFileProvider (kind 0), whose other kinds are library lambdas.
 */
class InvokeIgnoringResult(
    val producer: Function0<*>?
) : () -> Any? {

    override fun invoke(): Any? {
        val producer = this.producer
        producer?.invoke()
        return Unit
    }
}
