package app.renrizo

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaLocalViewModel
import ai.braw.common.base.app.BaseApplication
import app.tts.SpeechSynthesizerHelper
import app.util.ViewModelScopes

class ZalvoNiaLocalFactory(
    private val viewModel: ZalvoNiaLocalViewModel
) : () -> SpeechSynthesizerHelper {

    /**
     * Each call builds a new helper in the view model's scope. It uses TTS callbacks 0 and 1.
     */
    override fun invoke(): SpeechSynthesizerHelper {
        return SpeechSynthesizerHelper(
            ViewModelScopes.scopeOf(viewModel), BaseApplication.getInstance().getKMSRes(),
            ZalvoNiaTtsCallback(viewModel, 0),
            ZalvoNiaTtsCallback(viewModel, 1)
        )
    }
}
