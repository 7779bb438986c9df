/*
 * Draws a filled circle with the uppercase first letter of text in place of an image whenever no
 * drawable is set and text is non-empty; otherwise it draws as a normal image view.
 */
package ai.braw.libmessagelist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.Locale
import app.util.intDpToPx

class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {
    var text: String? = null

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = context.intDpToPx(22).toFloat()
        textAlign = Paint.Align.CENTER
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4A4D6B")
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        if (drawable == null && !text.isNullOrEmpty()) {
            val width = width
            val height = height
            val centerX = width / 2f
            val centerY = height / 2f
            // The radius is half the smaller side, e.g. a 100x60 view gets a circle of radius 30
            // centred at (50, 30).
            val radius = if (width > height) height / 2f else width / 2f

            canvas.drawCircle(centerX, centerY, radius, fillPaint)

            // Ascent is negative, so with ascent -20 and descent 5 the baseline sits 7.5 px below
            // the centre, which centres the glyph vertically.
            val yPos = centerY - ((textPaint.descent() + textPaint.ascent()) / 2)
            canvas.drawText(text!!.substring(0, 1).uppercase(Locale.getDefault()), centerX, yPos, textPaint)
        } else {
            super.onDraw(canvas)
        }
    }
}
