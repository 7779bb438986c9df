package android.talk.ai.at.ui.report.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView


/**
 * RecyclerView that scrolls itself a little every 10 ms while [running] and [autoScroll] are set
 * (the guide's endless review list). [scrollRunnable] (ScrollStepRunnable) does each step and
 * posts itself again.
 */
class ScrollLoopRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    @JvmField
    var running: Boolean = false

    @JvmField
    var autoScroll: Boolean = false

    /** Read by the scroll step: the loop goes on only while both flags are set. */
    val canScroll: Boolean get() = running

    val isAutoScroll: Boolean get() = autoScroll

    val scrollRunnable: Runnable = ScrollStepRunnable(this)
}
