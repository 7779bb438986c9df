package app.callflow

/**
 * A failed voicemail download: tells onResult "no file, no duration". Un-merged from
 * app.callbacks.SwitchCallback (caseIndex 1).
 */
class DownloadFailedCallback(val receiver: Function2<Any?, Int, Any?>?) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        (receiver as Function2<Any?, Int, Any?>?)?.invoke(null, 0)
        return Unit
    }
}
