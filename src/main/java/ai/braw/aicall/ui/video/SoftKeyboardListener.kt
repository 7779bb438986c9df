package ai.braw.aicall.ui.video

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Reports the soft keyboard opening (true) and closing (false) over [rootView]: the keyboard counts
 * as open while the visible part of the window is more than a sixth shorter than the root.
 * Only changes are reported.
 */
class SoftKeyboardListener(
    private val rootView: View,
    private val onChange: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var shown: Boolean? = null

    override fun onGlobalLayout() {
        val visible = Rect()
        rootView.getWindowVisibleDisplayFrame(visible)
        val height = rootView.rootView.height
        val open = height > 0 && height - visible.height() > height / 6
        if (open != shown) {
            shown = open
            onChange(open)
        }
    }
}
