/*
 * Runs only for true. It stops the camera and shows the feedback view if the stored report count
 * is below the configured limit. It then captures the layout as a bitmap, compresses it into the
 * view model and uploads the result in the view model's scope.
 */
package app.calsato

import ai.braw.aichat.ui.photo_trans.CalsaToActivity
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import ai.braw.common.base.app.BaseApplication
import android.view.View
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import kotlinx.coroutines.launch

class ShowFeedbackAction(
    private val activity: CalsaToActivity
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            activity.stopCamera()

            // The stored count defaults to 0, so a limit of 0 or less never shows the view.
            var reportCountLocal = BaseApplication.instance.getDataStore().getPreference("report_photo_trans_result", 0) as Int
            val allowCount = BaseApplication.instance.appConfig.calsaToConfig.feedbackCount

            Logger2.debug(CalsaToActivity.getLogTag(), "config can report count = $allowCount, user has report count = $reportCountLocal")
            if (reportCountLocal < allowCount) {
                val feedbackView = activity.mBinding.feedbackView
                EventRouter.instance.trackSimpleEvent("local_trans_photo_result_rate_show", null)
                // Opacity is reset and any running animation cleared, so the view appears fully
                // opaque even if it was mid-animation.
                feedbackView.binding.root.alpha = 1.0f
                feedbackView.binding.root.clearAnimation()
                feedbackView.visibility = View.VISIBLE
            }

            // Capture and upload happen whether or not the view was shown, and a null bitmap skips
            // both.
            val screenBitmap = CalsaToActivity.captureLayoutBitmap(activity)
            if (screenBitmap != null) {
                CalsaToViewModel.compressBitmap(activity.mViewModel, screenBitmap)
                val viewModel = activity.mViewModel
                viewModel.viewModelScope.launch { viewModel.uploadTranslateResult() }
            }
        }
    }
}
