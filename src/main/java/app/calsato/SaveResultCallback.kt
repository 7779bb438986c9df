package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToActivity

/**
 * Told whether the photo was saved to the gallery; shows the result toast on the screen's UI
 * thread.
 */
class SaveResultCallback(private val activity: CalsaToActivity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        activity.runOnUiThread(SaveResultToast(success))
    }
}
