package app.aicall.ui

import app.aicall.ui.CallAiDialogFragment

/**
 * Closes the AI call dialog
 * (kind 4 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class DismissCallAiDialogAction(val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        return run {
                val dialog = payload as CallAiDialogFragment
                dialog.dismiss()
                Unit
        }
    }
}
