package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import app.dialog.DialogCallback
import app.ui.binding2.ItemBaseBinding
import app.util.getDataStore2
import app.util.putPreference

/**
 * Exit dialog of the face translation session: finishes the screen and stores "don't remind" when
 * it is ticked
 * (kind 7 of the shrinker-merged app.aicall.ui.ActionDispatcher, moved here).
 */
class ExitSessionDialogCallback(
    val target: Any?,
    val argument: Any?
) : DialogCallback() {

    override fun onResult(videoId: Int) {
                (target as NewZalvoNiaActivity).apply {
                    finish()
                    // finish() only schedules teardown, so this preference write still runs after
                    // it.
                    if ((argument as ItemBaseBinding).icon.isSelected) {
                        putPreference(getDataStore2(this), "dont_remind_exit_session_2", true)
                    }
                }
    }
}
