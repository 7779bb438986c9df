/*
 * After a 200 ms pause, shows the speech translation layout when the call has speech translation
 * on. Otherwise it sets the layout to GONE, so it takes no space.
 */
package aicall.callbacks

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.aicall.widget.PreIntentTranslateBottomView
import android.view.View
import kotlinx.coroutines.delay

inline suspend fun updateSpeechTranslationVisibility(bottomView: PreIntentTranslateBottomView, viewModel: CallingViewModel) {
    delay(200)
    bottomView.mBinding.speechTranslationLayout.visibility =
        if (viewModel.callInfo.isOPenSpeechTranslation()) View.VISIBLE else View.GONE
}
