package ai.braw.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Talk button of the face-to-face screen: a disc that is idle (state 0) or recognizing (state 1);
 * while recognizing, a ring around it follows the speaker's amplitude (0..1).
 */
class VoiceStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** 0 idle, 1 recognizing. */
    var state = STATE_IDLE
        private set

    private var amplitude = 0f

    private val discPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#2EEBE0")
        style = Paint.Style.FILL
    }
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#662EEBE0")
        style = Paint.Style.FILL
    }

    fun setIdle() {
        state = STATE_IDLE
        amplitude = 0f
        invalidate()
    }

    fun setRecognizing() {
        state = STATE_RECOGNIZING
        invalidate()
    }

    /** Ignored unless recognizing; values are clamped to 0..1. */
    fun setAmplitude(value: Float) {
        if (state != STATE_RECOGNIZING) return
        amplitude = value.coerceIn(0f, 1f)
        invalidate()
    }

    /** Starts showing the voice level (recognizing). */
    fun start() {
        setRecognizing()
    }

    /** Stops showing the voice level and goes idle. */
    fun stop() {
        setIdle()
    }

    /** Drops the shown voice level and goes idle (as stop()). */
    fun reset() {
        setIdle()
    }

    /** Starts the recognizing animation (as start()). */
    fun startAnimation() {
        start()
    }

    /**
     * The picture shown while recognizing (e.g. which earphone listens), drawn in the disc; null
     * shows the plain disc.
     */
    var recognizingImg: Int? = null
        private set

    fun setRecognizingImg(resId: Int?) {
        recognizingImg = resId
        recognizingDrawable = resId?.let { androidx.core.content.ContextCompat.getDrawable(context, it) }
        invalidate()
    }

    private var recognizingDrawable: android.graphics.drawable.Drawable? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        val maxRadius = minOf(cx, cy)
        val discRadius = maxRadius * 0.75f
        if (state == STATE_RECOGNIZING) {
            canvas.drawCircle(cx, cy, discRadius + (maxRadius - discRadius) * amplitude, ringPaint)
        }
        discPaint.alpha = if (state == STATE_RECOGNIZING) 255 else 160
        canvas.drawCircle(cx, cy, discRadius, discPaint)
        val picture = recognizingDrawable
        if (state == STATE_RECOGNIZING && picture != null) {
            val half = (discRadius * 0.6f).toInt()
            picture.setBounds(cx.toInt() - half, cy.toInt() - half, cx.toInt() + half, cy.toInt() + half)
            picture.draw(canvas)
        }
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_RECOGNIZING = 1
    }
}
