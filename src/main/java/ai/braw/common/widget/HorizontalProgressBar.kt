/*
 * Draws a pill-shaped horizontal progress bar: a translucent full-width rounded track, then a
 * green rounded fill whose width is progress/maxProgress of the view's width. Setting either
 * progress or maxProgress calls invalidate, so onDraw runs again with the new ratio.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class HorizontalProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val progressPaint = Paint().apply {
        color = Color.parseColor("#00C699")
        isAntiAlias = true
    }

    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    var maxProgress = 100
        set(value) {
            field = value
            invalidate()
        }

    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#33FFFFFF")
    }

    /**
     * Kept as a field and reset on each draw, so onDraw allocates no rect.
     */
    private val progressRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        // Half the height as radius makes both ends fully round.
        val cornerRadius = height / 2

        // 绘制背景
        canvas.drawRoundRect(0f, 0f, width, height, cornerRadius, cornerRadius, backgroundPaint)

        // 绘制进度
        val progressWidth = width * progress / maxProgress
        // Example: width 300, progress 40, maxProgress 100 gives a 120-pixel fill from the left
        // edge.
        progressRect.set(0f, 0f, progressWidth, height)
        canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, progressPaint)
    }
}
