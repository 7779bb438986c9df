/*
 * Completes a translation run. If the original-text value is an empty string, meaning no error
 * text was posted, it starts translated playback and logs a show event. In every case it records
 * the total time and clears the upload call. A null value skips playback.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import app.analytics.EventRouter
import app.logging2.Logger2
internal class OnTransFinishedHandler(
    private val viewModel: CalsaToViewModel,
    private val startTime: Long
) : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        val oriText = viewModel.oriText.value as String?
        if (oriText != null && oriText.length == 0) {
            viewModel.isTransPlaying.postValue(true)
            EventRouter.instance.trackSimpleEvent("local_trans_photo_result_show", null)
        }
        viewModel.uploadReq?.totalCostTime = System.currentTimeMillis() - startTime
        Logger2.info(viewModel.TAG, "trans finish time: " + viewModel.uploadReq?.totalCostTime)
        viewModel.uploadCall = null
    }
}
