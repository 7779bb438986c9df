/*
 * Draws a letter avatar when there is no image: if `drawable` is null and `displayName` is
 * non-empty, it paints a filled circle with the name's first character, uppercased, in the middle.
 * It draws `badgeDrawable` over the bottom-right corner in every draw pass. Setting
 * `badgeDrawable` or `displayName` does not call invalidate, so the new value shows on the next
 * redraw.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.util.Locale

class CircleWithBadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    @JvmField val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#4A4D6B")
        style = Paint.Style.FILL
    }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // 22 dp is cut down to whole pixels before it becomes the text size; at density 2.75 this
        // gives 60.5, stored as 60.
        textSize = (22 * context.resources.displayMetrics.density).toInt().toFloat()
        textAlign = Paint.Align.CENTER
    }

    var badgeDrawable: Drawable? = null
    var displayName: String? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (drawable == null && !displayName.isNullOrEmpty()) {
            val cx = width / 2f
            val cy = height / 2f
            // Half the shorter side, so the circle fits inside a non-square view; for 120x80 the
            // radius is 40.
            val radius = ((width.coerceAtMost(height)) / 2f)
            canvas.drawCircle(cx, cy, radius, circlePaint)
            // Ascent is negative, so this moves the baseline down until the glyphs are centred on
            // cy; with ascent -50 and descent 14 the baseline is at cy + 18.
            val y = cy - (textPaint.descent() + textPaint.ascent()) / 2f
            // substring(0, 1) takes the first UTF-16 unit, which the isNullOrEmpty check above
            // guarantees exists.
            canvas.drawText(displayName!!.substring(0, 1).uppercase(Locale.getDefault()), cx, y, textPaint)
        }
        badgeDrawable?.let {
            // The badge keeps its intrinsic size, and its right and bottom edges line up with the
            // view's right and bottom edges.
            it.setBounds(
                width - it.intrinsicWidth,
                height - it.intrinsicHeight,
                width,
                height
            )
            it.draw(canvas)
        }
    }
}
