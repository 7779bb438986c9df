/*
 * Loads assets through the service and publishes non-null data to numberListLiveData; any
 * exception becomes toast text.
 */
package app.chat2

import ai.braw.aichat.ui.NumberViewModel
import app.network3.loadAssets

class NumberAssetsTask(private val model: NumberViewModel) {
    suspend fun run() {
        try {
            val res = model.commonService.loadAssets(null)
            // A null response or null data leaves the list unchanged; setValue must be called on
            // the main thread.
            if (res?.data != null) {
                model.numberListLiveData.setValue(res.data!!)
            }
        } catch (e: Exception) {
            model.toastText.setValue(e.toString())
        }
    }
}
