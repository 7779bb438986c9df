package feedback.ui

/**
 * The fields of a feedback request, by name, sent as its JSON body.
 */
internal class FeedbackParams {
    val params: MutableMap<String, Any?> = HashMap()

    fun put(key: String, value: String?) {
        params[key] = value
    }
}
