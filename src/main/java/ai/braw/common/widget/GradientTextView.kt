/*
 * Draws the view's text with a horizontal two-color gradient, rebuilt on every size change so that
 * it spans the current width.
 */
package ai.braw.common.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

/**
 * 自定义渐变文字TextView
 */
class GradientTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero width would put the gradient's start and end at the same point, so the shader is
        // set only once the width is positive.
        if (w > 0) {
            // 从左水平到右水平渐变
            val shader = LinearGradient(
                0f, 0f,
                width.toFloat(), 0f,
                intArrayOf(
                    0xFFF6FFFE.toInt(),  // 起始颜色
                    0xFFB3FDF2.toInt()   // 结束颜色
                ),
                floatArrayOf(
                    0.0f,
                    0.4f   // 调整这里可以改变渐变的范围，值越小颜色过渡越快，值越大颜色过渡越慢，最大为1.0
                ),
                Shader.TileMode.REPEAT
            )
            // For a width of 200, the color fades from start to end between x=0 and x=80, then
            // stays at the end color.
            paint.shader = shader
        }
    }
}
