/*
 * Accepts a boolean on any thread and shows a SaveResultToast for it on the activity's UI thread.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToActivity

internal class UiThreadBooleanCallback(private val activity: CalsaToActivity) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.runOnUiThread(SaveResultToast(p1))
    }
}
