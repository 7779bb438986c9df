@file:JvmName("BottomDialogKt")

package util

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows [view] in a bottom sheet over this activity and returns the sheet. [backgroundRes], when
 * not 0, is drawn behind the view, otherwise the sheet is transparent so the view's own shape
 * shows; [themeRes], when not 0, is the sheet's theme. [onDismissListener] runs whenever the sheet
 * goes away: closed by the user, swiped down or dismissed by the code. A view shown before may be
 * passed again; it is taken out of its old sheet first.
 */
fun Activity.showBottomDialog(
    view: View,
    backgroundRes: Int = 0,
    themeRes: Int = 0,
    onDismissListener: () -> Unit = {}
): BottomSheetDialog {
    val dialog = if (themeRes != 0) BottomSheetDialog(this, themeRes) else BottomSheetDialog(this)
    (view.parent as? ViewGroup)?.removeView(view)
    dialog.setContentView(view)
    val container = view.parent as? View
    if (backgroundRes != 0) {
        container?.setBackgroundResource(backgroundRes)
    } else {
        container?.setBackgroundColor(Color.TRANSPARENT)
    }
    dialog.setOnDismissListener { onDismissListener() }
    dialog.show()
    return dialog
}
