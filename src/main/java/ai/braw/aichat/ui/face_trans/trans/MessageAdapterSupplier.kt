package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import app.renrizo.AudioTransMessageAdapter

/**
 * Builds the message adapter of the audio translation screen (its lazy adapter)
 * (kind 16 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class MessageAdapterSupplier(val payload: Any?) : () -> AudioTransMessageAdapter {
    override fun invoke(): AudioTransMessageAdapter {
        return run {
                val activity = payload as AudioTransActivity
                AudioTransMessageAdapter(
                    (activity.mViewModel as ZalvoNiaActivityViewModel).localMessages,
                    activity.mViewModel as ZalvoNiaActivityViewModel
                )
        }
    }
}
