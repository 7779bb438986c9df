/*
 * Adapts the title bar's right-click callback to a function taking a View. Each call reads
 * titleCard.onRightClickListener at that moment, so a listener set after construction is still
 * used. The callback is called with no arguments, nothing happens when it is null, and the passed
 * view is never read.
 */
package app.dialog

import ai.braw.common.widget.AITitleBar
import android.view.View

/**
 * Function1<View, Unit> that invokes the title bar's right-click listener.
 * Both kinds behave the same.
 */
class TitleBarRightClickHandler(
    private val titleCard: AITitleBar,
    private val kind: Int
) : Function1<View, Unit> {

    private fun dispatchClick(view: View) {
        when (kind) {
            0 -> {
                val cb = titleCard.onRightClickListener
                if (cb != null) cb?.invoke()
            }
            else -> {
                val cb = titleCard.onRightClickListener
                if (cb != null) cb?.invoke()
            }
        }
    }

    override fun invoke(view: View) {
        when (kind) {
            0 -> dispatchClick(view)
            else -> dispatchClick(view)
        }
    }
}
