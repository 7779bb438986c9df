package app.core

import ai.braw.aichat.ui.face_trans.trans.ZalvoNiaActivityViewModel
import android.app.Activity
import app.dialog.DialogCallback

/**
 * Confirm of the face translation hint dialog: starts the session
 * (kind 4 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class StartSessionDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onConfirm() {
                (argument as ZalvoNiaActivityViewModel).startSession()
    }

    override fun onResult(videoId: Int) {
                (target as Activity).finish()
    }
}
