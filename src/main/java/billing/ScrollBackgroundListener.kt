package billing

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

/**
 * Fades in [layout]'s background as [activity]'s page scrolls: transparent at the top, opaque once
 * the page has scrolled by the layout's own height.
 */
class ScrollBackgroundListener(
    private val activity: BaseSubscribeActivityWrapper<*, *>,
    private val layout: ConstraintLayout
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (activity.isFinishing) return
        val height = layout.height
        val percent = if (height <= 0) 1f else (scrollY.toFloat() / height).coerceIn(0f, 1f)
        layout.background?.let { background ->
            val drawable = background.mutate()
            drawable.alpha = (percent * 255).toInt()
            layout.background = drawable
        }
    }
}
