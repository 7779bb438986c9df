/*
 * A factory that builds a new SpeechSynthesizerHelper on each invoke. The helper is bound to the
 * local view model's viewModelScope and the application's kmsRes, and gets two ZalvoNiaTtsCallback
 * instances tagged 2 and 3.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.base.app.BaseApplication
import app.tts.SpeechSynthesizerHelper
import androidx.lifecycle.viewModelScope

class ZalvoNiaLocalViewModelInitializer(private val localViewModel: ZalvoNiaLocalViewModel) :
    () -> SpeechSynthesizerHelper {
    override fun invoke(): SpeechSynthesizerHelper {
        return SpeechSynthesizerHelper(
            localViewModel.viewModelScope,
            BaseApplication.getInstance().kmsRes, ZalvoNiaTtsCallback(
                localViewModel,
                2
            ), ZalvoNiaTtsCallback(localViewModel, 3)
        )
    }

}
