package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Closes the bottom sheet dialog
 * (kind 10 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class DismissSheetAction(val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        return run {
                val sheet = payload as BottomSheetDialog
                sheet.dismiss()
                Unit
        }
    }
}
