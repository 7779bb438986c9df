/*
 * Custom view that draws a vertical timeline step: a line down the centre with a filled circle at
 * the top and another at the bottom, each drawn in an active or inactive colour. Every colour,
 * state or size setter stores its value and calls invalidate(), so onDraw repaints with the new
 * value. Sizes are set in dp but stored in pixels, and onMeasure asks for just enough room for two
 * circles and a line.
 */
package ai.braw.aiphone.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class TimelineIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    // 颜色
    var circleColor: Int = Color.parseColor("#666666")
        set(value) {
            field = value
            invalidate()
        }

    var lineColor: Int = Color.parseColor("#666666")
        set(value) {
            field = value
            invalidate()
        }

    var activeCircleColor: Int = Color.parseColor("#00bcd4")
        set(value) {
            field = value
            invalidate()
        }

    var activeLineColor: Int = Color.parseColor("#00bcd4")
        set(value) {
            field = value
            invalidate()
        }

    // 状态
    var topCircleActive: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    var lineActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    var bottomCircleActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    // 尺寸
    var circleRadius: Float = 0f
        set(value) {
            // Stores pixels, not dp: setting 8f on a device with density 2 stores 16f, so reading
            // the property and assigning it back would scale it a second time.
            field = value * context.resources.displayMetrics.density
            invalidate()
        }

    var lineWidth: Float = 0f
        set(value) {
            field = value * context.resources.displayMetrics.density
            // The stroke width is pushed into linePaint here, so onDraw never has to set it.
            linePaint.strokeWidth = field
            invalidate()
        }

    /**
     * Assigning through the setters, rather than through field initialisers, makes these defaults
     * go through the density scaling.
     */
    init {
        // 默认值
        circleRadius = 8f
        lineWidth = 2f
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Worked case: height 100, no padding, radius 16 gives circle centres at y 16 and 84, and
        // a line from 32 to 68 that runs between the circle edges.
        val centerX = width / 2f
        val topCircleY = paddingTop + circleRadius
        val bottomCircleY = height - paddingBottom - circleRadius
        val lineStartY = topCircleY + circleRadius
        val lineEndY = bottomCircleY - circleRadius

        // 绘制线条
        linePaint.color = if (lineActive) activeLineColor else lineColor
        // The line is drawn before the circles, so the round caps at its ends are painted over by
        // the circles.
        canvas.drawLine(centerX, lineStartY, centerX, lineEndY, linePaint)

        circlePaint.color = if (topCircleActive) activeCircleColor else circleColor
        canvas.drawCircle(centerX, topCircleY, circleRadius, circlePaint)

        circlePaint.color = if (bottomCircleActive) activeCircleColor else circleColor
        canvas.drawCircle(centerX, bottomCircleY, circleRadius, circlePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = (circleRadius * 2 + paddingLeft + paddingRight).toInt()
        // Two diameters (4 × radius) plus one line width make the height; the width is a single
        // diameter. Padding is added to both.
        val desiredHeight = (circleRadius * 4 + lineWidth + paddingTop + paddingBottom).toInt()

        val width = resolveSize(desiredWidth, widthMeasureSpec)
        val height = resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

}
