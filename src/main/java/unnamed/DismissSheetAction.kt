package unnamed

import com.google.android.material.bottomsheet.BottomSheetDialog as BottomSheetBehavior2

/**
 * Closes the bottom sheet dialog
 * (kind 10 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class DismissSheetAction(val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        return run {
                val sheet = payload as BottomSheetBehavior2
                sheet.dismiss()
                Unit
        }
    }
}
