package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaViewModel
import android.app.Activity
import app.dialog.DialogCallback

/**
 * Hint dialog of the new face translation screen: confirm clears the session state, a result
 * finishes the screen
 * (kind 9 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class FinishActivityDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onConfirm() {
                (argument as NewZalvoNiaViewModel).updateState(false)
    }

    override fun onResult(videoId: Int) {
                (target as Activity).finish()
    }
}
