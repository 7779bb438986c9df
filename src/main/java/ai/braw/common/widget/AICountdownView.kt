package ai.braw.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

import com.aiphone.secondphonenumber.R

import dialog.CountdownListener

/**
 * A custom view that displays a countdown timer with a circular progress indicator.
 * This view supports customizable colors, stroke width, and text size.
 */
class AICountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Paint objects for different elements of the view
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG) // For the background track of the progress circle
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG) // For the progress arc
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG) // For the countdown text

    // Stroke width of the progress indicator
    private var strokeWidth = 8f

    // Bounding rectangle for the progress arc
    private val arcBounds = RectF()

    // Countdown parameters
    var totalTime = 10 // Total countdown time
    var currentTime = totalTime // Current remaining time

    var trackColor = Color.parseColor("#8077E1DB") // Default background track color
    private val gradientColors = intArrayOf(
        Color.parseColor("#FF77E1DB"), // Gradient start color
        Color.parseColor("#FF77E1DB")   // Gradient end color
    )
    private val highlightGradientColors = intArrayOf(
        Color.parseColor("#FF77E1DB"),
        Color.parseColor("#FF77E1DB")
    )
    private val textColorIdle = Color.parseColor("#6DEBE5") // Text color when idle
    private var textColorActive = Color.parseColor("#00D4AA") // Text color when active

    // Sweep angle of the progress arc in degrees
    var sweepAngle = 0f

    var highlighted = false

    // Animator, cancelled when the view is detached
    var animator: ValueAnimator? = null


    // Center coordinates of the view
    private var centerX = 0f
    private var centerY = 0f

    // Radius of the progress circle
    private var radius = 0f

    init {
        // Initialize paints and set default values
        attrs?.let {
            val a = context.obtainStyledAttributes(
                it,
                R.styleable.AICountdownView,
            )
            try {
                // 尝试从 XML layout 文件中获取记录的状态
                totalTime = a.getInteger(
                    R.styleable.AICountdownView_aiphone_android_totalTime,
                    10
                )
                // Reset because the field initializer ran with the default totalTime of 10.
                currentTime = totalTime

                // Retrieve custom attributes from XML
                strokeWidth = a.getDimension(
                    R.styleable.AICountdownView_aiphone_ai_strokeWidth,
                    8f
                )
                textPaint.textSize = a.getDimension(
                    R.styleable.AICountdownView_aiphone_ai_textSize,
                    48f
                )// Default text size
                textPaint.color = a.getColor(
                    R.styleable.AICountdownView_aiphone_ai_textColor,
                    textColorIdle
                ) // Default text color
                // -1 is opaque white (#FFFFFFFF), so an explicit opaque-white colour counts as
                // unset and the default stays.
                a.getColor(R.styleable.AICountdownView_aiphone_ai_trackColor, -1)
                    .takeIf { color -> color != -1 }
                    ?.let { color ->
                        trackColor = color
                    } // Set custom track color if provided
                // Both gradient colours must be given; one alone is ignored.
                a.getColor(R.styleable.AICountdownView_aiphone_ai_gradientColor1, -1)
                    .takeIf { color -> color != -1 }
                    ?.let { color1 ->
                        a.getColor(R.styleable.AICountdownView_aiphone_ai_gradientColor2, -1)
                            .takeIf { color -> color != -1 }
                            ?.let { color2 ->
                                gradientColors[0] = color1
                                gradientColors[1] = color2
                            }
                    } // Set custom gradient colors if provided
                a.getColor(R.styleable.AICountdownView_aiphone_ai_highlightGradientColor1, -1)
                    .takeIf { color -> color != -1 }
                    ?.let { color1 ->
                        a.getColor(R.styleable.AICountdownView_aiphone_ai_highlightGradientColor2, -1)
                            .takeIf { color -> color != -1 }
                            ?.let { color2 ->
                                highlightGradientColors[0] = color1
                                highlightGradientColors[1] = color2
                            }
                    } // Set custom gradient colors if provided
                a.getColor(R.styleable.AICountdownView_aiphone_ai_textColorActive, -1)
                    .takeIf { color -> color != -1 }
                    ?.let { color -> textColorActive = color } // Set custom active text color if provided
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                a.recycle()
            }
        }

        // Initialize paints
        trackPaint.apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@AICountdownView.strokeWidth
            color = trackColor
            strokeCap = Paint.Cap.ROUND
        }

        progressPaint.apply {
            style = Paint.Style.STROKE
            this.strokeWidth = this@AICountdownView.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }

        textPaint.apply {
            textAlign = Paint.Align.CENTER
            typeface = Typeface.DEFAULT_BOLD
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator from running after the view leaves the window.
        animator?.cancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // E.g. a 200x160 view with stroke 8 gives centre (100,80), radius 80-8=72 and arc bounds
        // (28,8)-(172,152).
        centerX = w / 2f
        centerY = h / 2f

        // Compute the radius of the countdown circle, ensuring it doesn't exceed the view bounds
        radius = minOf(w, h) / 2f - strokeWidth

        // Define the bounding rectangle for the countdown arc
        arcBounds.set(
            centerX - radius, centerY - radius,
            centerX + radius, centerY + radius
        )
        updateShader()
    }

    fun updateShader() {
        // Skipped while the bounds are empty, before layout or when the radius is zero or
        // negative. Null positions spread the colours evenly around the circle.
        if (arcBounds.width() > 0) {
            progressPaint.shader = SweepGradient(
                centerX, centerY,
                if (highlighted) {
                    highlightGradientColors
                } else {
                    gradientColors
                },
                null
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Draw the full circle
        canvas.drawCircle(centerX, centerY, radius, trackPaint)

        // Draw the progress arc
        if (sweepAngle > 0) {
            // save/restore keeps the rotation from affecting the text drawn afterwards.
            canvas.save()
            // Rotating -90° moves the arc's 0° from 3 o'clock to 12 o'clock, so it sweeps
            // clockwise from the top.
            canvas.rotate(-90f, centerX, centerY)
            canvas.drawArc(
                arcBounds,
                0f,
                sweepAngle,
                false,
                progressPaint
            )
            canvas.restore()
        }

        // Draw the text (either the current time or "GO" when the countdown ends)
        val text = if (currentTime > 0) currentTime.toString() else "GO"
        // Set on every draw from highlighted, so this overrides the text colour read from XML in
        // init.
        textPaint.color = if (highlighted) {
            textColorActive
        } else {
            textColorIdle
        }

        // Adjust text position to be perfectly centered
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // drawText takes a baseline; adding half the glyph height roughly centres it. E.g. height
        // 34 puts the baseline at centerY+17.
        val textY = centerY + textBounds.height() / 2f

        canvas.drawText(text, centerX, textY, textPaint)
    }

    /**
     * Sets a listener for countdown events. The listener is currently ignored.
     */
    fun setOnCountdownListener(listener: CountdownListener) {

    }

    /**
     * Sets the stroke width of the track and the progress arc.
     */
    fun setStrokeWidth(width: Float) {
        strokeWidth = width
        trackPaint.strokeWidth = width
        progressPaint.strokeWidth = width
        // Before measurement only the paints change; onSizeChanged computes the radius later with
        // the new width. centerX/centerY come from the last onSizeChanged.
        if (measuredWidth > 0 && measuredHeight > 0) {
            radius = minOf(measuredWidth, measuredHeight) / 2f - strokeWidth
            arcBounds.set(
                centerX - radius, centerY - radius,
                centerX + radius, centerY + radius
            )
            updateShader()
            invalidate()
        }
    }

    /**
     * Sets the text size of the countdown display.
     */
    fun setTextSize(size: Float) {
        textPaint.textSize = size
        // Size affects only the text, so a redraw is enough and no geometry is recomputed.
        invalidate()
    }

}
