package ai.braw.aichat.ui.face_trans.trans

import ai.braw.common.widget.AITitleBar
import android.view.View
import androidx.core.view.isVisible

/**
 * Puts view (or nothing) in the title bar's right slot; visible says whether the slot shows.
 */
fun AITitleBar.setRightView(view: View?, visible: Boolean) {
    rightCustomLayout.removeAllViews()
    if (view != null) rightCustomLayout.addView(view)
    rightCustomLayout.isVisible = visible
}

/** Sets what a tap on the title bar's back button does. */
fun AITitleBar.setOnBackClickListener(listener: () -> Unit) {
    onBackClickListener = listener
}

/** Sets what a tap on the title bar's right button does. */
fun AITitleBar.setOnRightClickListener(listener: () -> Unit) {
    onRightClickListener = listener
}
