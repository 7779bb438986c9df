package ai.braw.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.aiphone.secondphonenumber.R
import kotlin.math.min
import app.util.dpToPxForView
/**
 * Draws an arc from the top that shrinks from a full ring to nothing over the countdown.
 */
class CustomCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var radius = 0f
    var countdownAnimator: ValueAnimator? = null

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // color set from styled attrs below
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CustomCountDownView).apply {
            try {
                // R.styleable.CustomCountDownView: the arc color and its stroke width.
                arcPaint.color = getColor(R.styleable.CustomCountDownView_ccd_active_color,
                    Color.parseColor(default_for_active_color)
                )
                arcPaint.strokeWidth = getDimension(
                    R.styleable.CustomCountDownView_ccd_stroke_width,
                    this@CustomCountDownView.dpToPxForView(2).toFloat()
                )
            } finally {
                recycle()
            }
        }
    }

    var centerX = 0f
    var centerY = 0f
    var sweepAngle = 360f

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        // Subtracts the full stroke though only half lies outside the path. Example: 100x100 with
        // stroke 6 gives radius 44, leaving a 3 px margin.
        radius = (min(w, h) / 2f) - arcPaint.strokeWidth
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(
            centerX - radius, centerY - radius,
            centerX + radius, centerY + radius,
            -90f, // start at top
            sweepAngle, // sweep
            false,
            arcPaint
        )
    }

    /**
     * Set the countdown color at runtime.
     * Triggers a redraw so the new color takes effect immediately.
     */
    fun setCountdownColor(@ColorInt color: Int) {
        arcPaint.color = color
        invalidate()
    }

    /**
     * Change the stroke width at runtime (in pixels).
     * Keeps geometry consistent by recalculating radius.
     */
    fun setStrokeWidth(widthPx: Float) {
        arcPaint.strokeWidth = widthPx
        // radius depends on strokeWidth, recalc
        radius = (min(width, height) / 2f) - arcPaint.strokeWidth
        invalidate()
    }

    fun startCountdown(
        durationSeconds: Int = 5,
        onFinished: (() -> Unit)? = null
    ) {
        // Cancelling also fires onAnimationEnd, so listeners are removed first to keep the previous
        // onFinished from running when a countdown is restarted.
        countdownAnimator?.removeAllListeners()
        countdownAnimator?.cancel()
        countdownAnimator = null

        sweepAngle = 360f
        invalidate()

        val animator = ValueAnimator.ofFloat(360f, 0f).apply {
            // Seconds to ms. The default 5 gives 5000 ms, so the sweep drops linearly by 72
            // degrees per second.
            duration = durationSeconds * 1000L
            interpolator = LinearInterpolator()
            addUpdateListener {
                sweepAngle = it.animatedValue as Float
                invalidate()
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onFinished?.invoke()
                }
            })
        }
        animator.start()
        countdownAnimator = animator
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This cancel also calls onAnimationEnd, so onFinished runs on detach.
        countdownAnimator?.cancel()
    }

    companion object {
        const val DEFAULT_VALUE = 0
        private const val default_for_active_color = "#00CABF"
    }
}
