/*
 * Paints the text with a two-colour LinearGradient shader set on the TextView's paint. The
 * gradient's end points depend on the view size and the direction code, so the shader is rebuilt
 * in `onSizeChanged`. The colour and direction setters call `onSizeChanged` again with the current
 * size once the view is laid out.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.aiphone.secondphonenumber.R

class CustomGradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Assigning these public fields directly does not rebuild the shader until the next size
     * change; `setGradientColors` does.
     */
    var startColor = Color.BLACK
    var endColor = Color.BLACK
    /**
     * Direction code read from attributes or set through `setGradientDirection`; codes 0 to 7 pick
     * the end points below.
     */
    private var gradientDirection = 0

    /**
     * Without attributes, both colours stay black and the direction stays 0.
     */
    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CustomGradientTextView).apply {
                try {
                    // The start color, the end color and the direction.
                    startColor = getColor(R.styleable.CustomGradientTextView_gradient_start_color, Color.BLACK)
                    endColor =
                        getColor(R.styleable.CustomGradientTextView_gradient_end_color, Color.BLACK)
                    gradientDirection = getInt(R.styleable.CustomGradientTextView_gradient_direction, 0)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Before layout the size is zero, so no shader is built; the setters use the same guard.
        if (w > 0 && h > 0) {
            val gradient: LinearGradient?
            when (gradientDirection) {
                0 -> gradient =
                    LinearGradient(
                        0f,
                        0f,
                        w.toFloat(),
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    ) // 水平渐变
                1 -> gradient =
                    LinearGradient(
                        w.toFloat(),
                        0f,
                        0f,
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    ) // 水平渐变
                2 -> gradient =
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        h.toFloat(),
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    ) // 垂直渐变
                3 -> gradient =
                    LinearGradient(
                        0f,
                        h.toFloat(),
                        0f,
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    ) // 垂直渐变
                4 -> gradient =
                    LinearGradient(
                        0f,
                        0f,
                        w.toFloat(),
                        h.toFloat(),
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
                5 -> gradient =
                    LinearGradient(
                        w.toFloat(),
                        h.toFloat(),
                        0f,
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
                6 -> gradient =
                    LinearGradient(
                        w.toFloat(),
                        0f,
                        0f,
                        h.toFloat(),
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
                7 -> gradient =
                    LinearGradient(
                        0f,
                        h.toFloat(),
                        w.toFloat(),
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
                else -> gradient =
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        0f,
                        startColor,
                        endColor,
                        Shader.TileMode.CLAMP
                    )
            }
            // The text is drawn with this paint, so the shader colours the glyphs; invalidate
            // redraws them with it.
            paint.setShader(gradient)
            invalidate()
        }
    }

    /**
     * Passing the current size as both the new and the old size rebuilds the shader without
     * waiting for a layout change.
     */
    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        if (width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
    }

    fun setGradientDirection(direction: Int) {
        this.gradientDirection = direction
        if (width > 0 && height > 0) {
            onSizeChanged(width, height, width, height)
        }
    }
}
