/*
 * Draws a vertical timeline connector: one dot at the top of the padded area, one at the bottom,
 * and a line joining them. Each part switches between its idle color and its active color through
 * its own flag. Every color, flag and size setter calls invalidate, so changes show on the next
 * frame.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TimelineIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    var circleColor = 0xFF666666.toInt()
        set(value) { field = value; invalidate() }
    var lineColor = 0xFF666666.toInt()
        set(value) { field = value; invalidate() }
    var activeCircleColor = 0xFF00BCD4.toInt()
        set(value) { field = value; invalidate() }
    var activeLineColor = 0xFF00BCD4.toInt()
        set(value) { field = value; invalidate() }

    var topCircleActive: Boolean = false
        set(value) { field = value; invalidate() }
    var bottomCircleActive: Boolean = false
        set(value) { field = value; invalidate() }
    var lineActive: Boolean = false
        set(value) { field = value; invalidate() }

    /**
     * The setters take dp and store pixels, while the getters return pixels. At density 3, setting
     * 3 stores 9.
     */
    var circleRadius: Float = 3f * context.resources.displayMetrics.density
        set(value) { field = value * context.resources.displayMetrics.density; invalidate() }
    var lineWidth: Float = 1.5f * context.resources.displayMetrics.density
        set(value) { field = value * context.resources.displayMetrics.density; linePaint.strokeWidth = field; invalidate() }

    init {
        // The initial value does not go through the setter, so the paint's stroke width has to be
        // copied over here.
        linePaint.strokeWidth = lineWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerX = width / 2f
        // The dot centers sit one radius inside the top and bottom padding.
        val topY = paddingTop + circleRadius
        val bottomY = height - paddingBottom - circleRadius

        // 绘制线段
        linePaint.color = if (lineActive) activeLineColor else lineColor
        // The line runs from the lower edge of the top dot to the upper edge of the bottom dot, so
        // it never overlaps them.
        canvas.drawLine(centerX, topY + circleRadius, centerX, bottomY - circleRadius, linePaint)

        // 绘制上方圆点
        circlePaint.color = if (topCircleActive) activeCircleColor else circleColor
        canvas.drawCircle(centerX, topY, circleRadius, circlePaint)

        // 绘制下方圆点
        circlePaint.color = if (bottomCircleActive) activeCircleColor else circleColor
        canvas.drawCircle(centerX, bottomY, circleRadius, circlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (circleRadius * 2 + paddingLeft + paddingRight).toInt()
        // The height covers two dots (four radii) plus one line width. At density 2 that is 12 + 3
        // = 15 px plus padding. At that height the visible line is exactly one line width long.
        val desiredHeight = (circleRadius * 4 + lineWidth + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }
}
