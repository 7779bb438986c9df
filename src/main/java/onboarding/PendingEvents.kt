package onboarding

import analytics.upload.AnalyticsReporter

/**
 * Starts an upload of the tracked events still stored, when the event reporter is running.
 */
suspend fun flushPendingEvents() {
    AnalyticsReporter.instance?.triggerUpload()
}
