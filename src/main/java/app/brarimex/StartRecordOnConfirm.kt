package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.NewZalvoNiaActivity
import popup.BottomDialog

/**
 * Closes the product dialog and starts recording once the purchase answers true. Un-merged
 * from aicall.calls.SwitchLambda (kind 12).
 */
class StartRecordOnConfirm(
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        onResult(p1 as Boolean)
        return Unit
    }

    fun onResult(z: Boolean) {
        // The dialog is closed and recording starts only on true.
        if (z) {
            (first as BottomDialog).dismiss()
            (second as NewZalvoNiaActivity).mViewModel.startRecord(true)
        }
    }
}
