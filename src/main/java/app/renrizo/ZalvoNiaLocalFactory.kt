/*
 * Builds a speech synthesizer helper that runs in the view model's scope. It uses the
 * application's getKMSRes result and takes two ZalvoNiaTtsCallback instances, with indexes 0 and
 * 1, as its handlers.
 */
package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.base.app.BaseApplication
import app.tts.SpeechSynthesizerHelper
import androidx.lifecycle.viewModelScope

class ZalvoNiaLocalFactory(
    private val viewModel: ZalvoNiaLocalViewModel
) : () -> SpeechSynthesizerHelper {

    override fun invoke(): SpeechSynthesizerHelper {
        return SpeechSynthesizerHelper(
            viewModel.viewModelScope, BaseApplication.getInstance().getKMSRes(),
            ZalvoNiaTtsCallback(viewModel, 0),
            ZalvoNiaTtsCallback(viewModel, 1)
        )
    }
}
