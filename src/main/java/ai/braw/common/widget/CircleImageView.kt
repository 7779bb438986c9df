/*
 * Image view that draws its drawable normally. When there is no drawable and initial is set, it
 * paints a filled circle instead, with the first character of initial centered on it in white.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import app.util.intDpToPx

class CircleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    var initial: String? = null
    @JvmField val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // The dark fill color, white text and 22 dp text size are set once here and never change
        // afterwards.
        @ColorInt val circleColor = Color.parseColor("#4A4D6B")
        @ColorInt val textColor = Color.WHITE
        circlePaint.apply {
            color = circleColor
            style = Paint.Style.FILL
        }
        textPaint.apply {
            color = textColor
            textSize = context.intDpToPx(22).toFloat()
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        if (drawable != null || initial.isNullOrEmpty()) {
            super.onDraw(canvas)
        } else {
            var width = width
            var height = height
            var imageCenterX = width / 2f
            var imageCenterY = height / 2f
            // The radius is half the shorter side, so a 100x60 view gets a 30 px circle centered
            // at (50, 30).
            val radius =
                    if (width > height) height / 2f else width / 2f
            canvas.drawCircle(imageCenterX, imageCenterY, radius, circlePaint)
            val xPos = imageCenterX
            // Shifts the baseline by half of ascent plus descent, so the glyph's vertical middle
            // sits on the circle's center.
            val yPos = imageCenterY - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(initial!!.substring(0, 1), xPos, yPos, textPaint)
        }
    }

}
