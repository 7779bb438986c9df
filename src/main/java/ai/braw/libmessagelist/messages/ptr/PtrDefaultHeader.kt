/*
 * Shows a spinner for PullToRefreshLayout while a refresh runs: it stays hidden until the layout
 * calls prepare or begin, and hides again on complete. These calls only arrive once the header is
 * registered through addPtrUIHandler.
 */
package ai.braw.libmessagelist.messages.ptr

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * The pull-to-refresh header: a spinner, tinted with the first scheme colour, shown while the
 * layout loads.
 */
class PtrDefaultHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), PtrUIHandler {

    private val progress = ProgressBar(context).apply { isIndeterminate = true }
    private var ptrLayout: PullToRefreshLayout? = null

    init {
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        // Starting as GONE means the header takes no space in the vertical layout until a refresh
        // starts.
        visibility = View.GONE
    }

    fun setColorSchemeColors(colors: IntArray) {
        // An empty array keeps the default tint, and any colours after the first are ignored.
        if (colors.isNotEmpty()) progress.indeterminateTintList = ColorStateList.valueOf(colors[0])
    }

    fun setPtrFrameLayout(layout: PullToRefreshLayout) {
        ptrLayout = layout
    }

    override fun onUIRefreshPrepare(layout: PullToRefreshLayout) {
        // Both prepare and begin show the header, because startRefresh calls them back to back.
        visibility = View.VISIBLE
    }

    override fun onUIRefreshBegin(layout: PullToRefreshLayout) {
        visibility = View.VISIBLE
    }

    override fun onUIRefreshComplete(layout: PullToRefreshLayout) {
        // The layout calls this after refreshComplete's delay, so the spinner stays up for at
        // least loadingMinTime.
        visibility = View.GONE
    }
}
