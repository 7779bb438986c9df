package analytics2

/**
 * Entry of the app's own event tracker: each event becomes one AnalyticsTask, which saves it and
 * uploads once the threshold is reached. AdjustTracker and AmplitudeTracker forward every event
 * here after their own SDK. A null params map is sent as an empty one.
 */
object EventTracker {
    @JvmStatic
    fun trackEvent(category: String, action: String, label: String?, params: Map<*, *>?) {
        @Suppress("UNCHECKED_CAST")
        AnalyticsTask(category, action, label, (params ?: emptyMap<String, Any>()) as Map<String, Any>).run()
    }
}
