/*
 * Shows eight rounded bars whose heights follow the last eight amplitude samples, oldest on the
 * left. setAmplitude shifts the history, appends the new sample, recomputes the heights and
 * redraws. The bars are teal while the latest sample is positive or any stored sample is above
 * zero, and white otherwise.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class VoiceDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private var dotSpacing = 0f
    /**
     * Bars start as squares as tall as they are wide. At density 2.75, the 2 dp value truncates to
     * 5 px and doubles to 10 px.
     */
    private val dotSizes = FloatArray(8) { (context.resources.displayMetrics.density * 2).toInt() * 2f }
    private val dotWidth = (context.resources.displayMetrics.density * 2).toInt() * 2f
    private var speaking = false
    private val amplitudes = FloatArray(8) { 0f }
    private var centerX = 0f
    private var centerY = 0f
    private var unitSize = 0f
    private val dotRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        dotPaint.color = if (speaking || amplitudes.firstOrNull { it > 0 } != null) 0xFF77E1DB.toInt() else 0xFFFFFFFF.toInt()

        for (i in 0 until 8) {
            
            // The offsets run from -3.5 to +3.5 spacings, so the eight bars sit symmetrically
            // around the center.
            val x = centerX - (4 - i - 0.5f) * dotSpacing
            val y = centerY

            val height = dotSizes[i] // 使用动态大小
            dotRect.set(
                x - dotWidth / 2,
                y - height / 2,
                x + dotWidth / 2,
                y + height / 2
            )
            canvas.drawRoundRect(dotRect, dotWidth / 2, dotWidth / 2, dotPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no exact size given, the view asks for 64 dp on each side.
        val desiredSize = (64 * resources.displayMetrics.density).toInt()
        val width = resolveSize(desiredSize, widthMeasureSpec)
        val height = resolveSize(desiredSize, heightMeasureSpec)
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // unitSize stays 0 until the first size change, so amplitudes set before layout produce
        // zero-height bars.
        unitSize = (context.resources.displayMetrics.density * 2).toInt() * 2f
        centerX = w / 2f
        centerY = h / 2f
        // At a width of 176 px with 10 px bars, the spacing is (176 - 10) / 8 = 20.75 px.
        dotSpacing = (w - dotWidth) / 8f
    }

    fun setAmplitude(amplitude: Float) {
        speaking = amplitude > 0f
        // The oldest sample is dropped and the rest shift one slot left.
        System.arraycopy(amplitudes, 1, amplitudes, 0, 7)
        amplitudes[amplitudes.size - 1] = amplitude.coerceIn(0f, 20f)

        for (i in 0 until 8) {
            val a = amplitudes[i]
            val t = a / 20f // 将音量归一化到 0f-1f
            // Heights range from one unit (silence) to five units at amplitude 20. An amplitude of
            // 10 gives t = 0.5, which is three units.
            dotSizes[i] = unitSize + 4 * unitSize * t
        }
        invalidate()
    }
}
