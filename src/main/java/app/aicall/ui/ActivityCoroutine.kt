/*
 * Suspends until the wrapped calling activity reports itself ready.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingActivity

class ActivityCoroutine(
    val activity: CallingActivity
) {

    suspend fun run() {
        activity.waitForReady()
    }
}
