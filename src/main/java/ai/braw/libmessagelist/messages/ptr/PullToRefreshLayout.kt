package ai.braw.libmessagelist.messages.ptr

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout

/**
 * Pull-to-refresh around the message list: pulling down while the content is at its top shows
 * the header and calls the PtrHandler (load older messages); refreshComplete hides the header,
 * no sooner than loadingMinTime after the start. With pinContent the content does not move.
 */
class PullToRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var handler: PtrHandler? = null
    private val uiHandlers = ArrayList<PtrUIHandler>()
    private var headerView: View? = null
    private var loadingMinTime = 0
    private var durationToCloseHeader = 0
    private var pinContent = false
    private var pullActionText: String? = null
    private var refreshing = false
    private var pullEnabled = true
    private var refreshStart = 0L
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    init {
        orientation = VERTICAL
    }

    fun setPtrHandler(handler: PtrHandler?) {
        this.handler = handler
    }

    fun addPtrUIHandler(uiHandler: PtrUIHandler) {
        uiHandlers.add(uiHandler)
    }

    fun setHeaderView(view: View) {
        headerView?.let { removeView(it) }
        headerView = view
        addView(view, 0)
    }

    fun setLoadingMinTime(time: Int) {
        loadingMinTime = time
    }

    fun setDurationToCloseHeader(duration: Int) {
        durationToCloseHeader = duration
    }

    fun setPinContent(pin: Boolean) {
        pinContent = pin
    }

    /** False stops pulling from starting a refresh (no older messages left). */
    fun setPullActionEnabled(enabled: Boolean) {
        pullEnabled = enabled
    }

    fun setPullActionText(text: String?) {
        pullActionText = text
    }

    val isRefreshing: Boolean
        get() = refreshing

    private fun content(): View? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !== headerView }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val canScrollUp = content()?.canScrollVertically(-1) ?: false
                if (pullEnabled && !refreshing && !canScrollUp && ev.y - downY > touchSlop * 4) {
                    startRefresh()
                }
            }
        }
        return false
    }

    /** Shows the header and tells the handler; does nothing while already refreshing. */
    fun autoRefresh() {
        if (!refreshing) startRefresh()
    }

    private fun startRefresh() {
        refreshing = true
        refreshStart = System.currentTimeMillis()
        uiHandlers.forEach { it.onUIRefreshPrepare(this) }
        uiHandlers.forEach { it.onUIRefreshBegin(this) }
        handler?.onRefreshBegin(this)
    }

    fun refreshComplete() {
        if (!refreshing) return
        val wait = (loadingMinTime - (System.currentTimeMillis() - refreshStart)).coerceAtLeast(0)
        postDelayed({
            refreshing = false
            uiHandlers.forEach { it.onUIRefreshComplete(this) }
        }, wait)
    }
}
