/*
 * Draws up to three concentric stroke rings in fading shades of one green, stepping inward from
 * just inside the view's shorter side. segmentCount controls how many rings appear. A
 * CircularBorderRedraw task is posted on a Handler at construction and again on attach, and its
 * pending posts are removed on detach.
 */
package ai.braw.aicall.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.util.AttributeSet
import android.view.View

/**
 * 自定义圆形边框View（渐淡圆环）
 */
class CircularBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Handler() binds to the looper of the thread that constructs the view.
     */
    val refreshHandler = Handler()
    private val redrawTask = CircularBorderRedraw(this)

    /**
     * Rings are drawn for i from 1 up to segmentCount - 1, so 0 or 1 draws nothing, and 4 draws
     * three rings using colors[1] to colors[3].
     */
    var segmentCount = 0

    private val colors = listOf(
        "#AA00C699", "#8000C699", "#5000C699", "#5000C699"
    )
    val strokeWidth = 1 * context.resources.displayMetrics.density // 每条线宽度

    val ringSpacing = 2 * context.resources.displayMetrics.density // 圈间隔距离

    init {
        refreshHandler.post(redrawTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before posting keeps the init post and this one from stacking, so at most one
        // copy of the task is pending.
        refreshHandler.removeCallbacks(redrawTask)
        refreshHandler.post(redrawTask)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshHandler.removeCallbacks(redrawTask) // 避免内存泄漏
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = Math.min(width, height) / 2f
        // The outer radius is half the shorter side minus one stroke width. With density 2 (a 2 px
        // stroke and 4 px spacing) and a 100 px view, this gives 50 - 2 = 48, so i = 1, 2 and 3
        // draw at radii 36, 42 and 48.
        val baseRadius = center.toDouble() - strokeWidth
        val maxRadius = baseRadius.toFloat()
        // 渐淡圆环
        for (i in 1..<segmentCount) {
            paint.color = Color.parseColor(colors[i])
            paint.strokeWidth = this@CircularBorderView.strokeWidth
            val ringRadius = maxRadius - (ringSpacing + this@CircularBorderView.strokeWidth) * (3 - i)
            // In a very small view, rings whose radius would be zero or negative are skipped.
            if (ringRadius > 0) {
                canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), ringRadius, paint)
            }
        }
    }
}
