package ai.braw.aichat.ui.face_trans.trans

import ai.braw.aichat.ui.face_trans.trans.AudioTransActivity
import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import app.renrizo.ZalvoNiaMessageAdapter2

/**
 * Builds the message adapter of the audio translation screen (its lazy adapter)
 * (kind 16 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class MessageAdapterSupplier(val payload: Any?) : () -> ZalvoNiaMessageAdapter2 {
    override fun invoke(): ZalvoNiaMessageAdapter2 {
        return run {
                val activity = payload as AudioTransActivity
                ZalvoNiaMessageAdapter2(
                    (activity.mViewModel as ZalvoNiaActivityViewModel).localMessages,
                    activity.mViewModel as ZalvoNiaActivityViewModel
                )
        }
    }
}
