/*
 * Keeps this frame at a fixed width-to-height ratio by rewriting the measure specs before
 * FrameLayout measures its children. The ratio can come from the XML attribute as a "w:h" string
 * when the view is built, or later from either setter. Every parse failure logs a warning and
 * resets the ratio to 0. Any ratio of 0 or less turns the override off, so the frame then measures
 * exactly as a plain FrameLayout.
 */
package ai.braw.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.aiphone.secondphonenumber.R
import app.logging2.Logger2
class RatioFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    var aspectRatio = 0f

    /**
     * Only a real change triggers a new layout pass, so setting the same value again costs
     * nothing.
     */
    fun setAspectRatio(aspectRatio: Float) {
        if (this.aspectRatio != aspectRatio) {
            this.aspectRatio = aspectRatio
            requestLayout()
        }
    }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout)
            // Index 0 is the first attribute of the RatioFrameLayout styleable, read as a string
            // such as "16:9".
            val aspectRatio = a.getString(0)
            a.recycle()
            if (aspectRatio != null) {
                parseAspectRatio(aspectRatio)
            }
        }
    }

    /**
     * Unlike the Float setter, this always requests layout, even when the text parses to the
     * current ratio or fails and resets it to 0.
     */
    fun setAspectRatio(aspectRatio: String) {
        parseAspectRatio(aspectRatio)
        requestLayout()
    }

    /**
     * Parses "16:9" as 16 / 9 ≈ 1.778. It needs exactly one colon, so "4" and "4:3:2" are both
     * rejected. A zero denominator is rejected too. A negative result such as "-4:3" is stored but
     * then ignored by onMeasure's > 0 check.
     */
    fun parseAspectRatio(aspectRatio: String) {
        val parts = aspectRatio.split(":")
        if (parts.size == 2) {
            try {
                val ratio1 = parts[0].trim().toFloat()
                val ratio2 = parts[1].trim().toFloat()
                if (ratio2 == 0f) {
                    Logger2.w("RatioFrameLayout", "aspectRatio failed: $aspectRatio")
                    this.aspectRatio = 0f
                } else {
                    this.aspectRatio = ratio1 / ratio2
                }
            } catch (e: NumberFormatException) {
                Logger2.w("RatioFrameLayout", "aspectRatio failed: $aspectRatio", e)
                this.aspectRatio = 0f
            }
        } else {
            Logger2.w("RatioFrameLayout", "aspectRatio format failed: $aspectRatio")
            this.aspectRatio = 0f
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var fixedWidthMeasureSpec = widthMeasureSpec
        var fixedHeightMeasureSpec = heightMeasureSpec
        if (aspectRatio > 0f) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            var widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            var heightSize = MeasureSpec.getSize(heightMeasureSpec)
            // When both sides are fixed, the box is fitted inside them. For 1000 x 1000 at 16/9,
            // the width from the height is 1777, which is more than 1000, so the height shrinks to
            // 1000 / 1.778 = 562.
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                val width: Int = (heightSize * aspectRatio).toInt() // 根据高度计算宽度
                val height: Int = (widthSize / aspectRatio).toInt() // 根据宽度计算高度
                if (width <= widthSize) { // 如果计算的宽度小于等于容器宽度, 使用计算的宽度
                    fixedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                } else { // 如果计算的宽度大于容器的宽度, 使用计算的高度
                    fixedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                }
            } else if (widthMode == MeasureSpec.EXACTLY) { // 如果宽度是精确的, 则根据宽度计算高度
                val height = (widthSize / aspectRatio).toInt()
                fixedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            } else if (heightMode == MeasureSpec.EXACTLY) { // 如果高度是精确的, 则根据高度计算宽度
                val width = (heightSize * aspectRatio).toInt()
                fixedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
            } else { // 如果宽度和高度都不是精确的, 则根据最大限制和比例计算宽高
                // An UNSPECIFIED side counts as unbounded. For width AT_MOST 300, height
                // UNSPECIFIED and ratio 2, the width is min(300, saturated huge) = 300 and the
                // height is 150.
                if (widthMode != MeasureSpec.AT_MOST) {
                    widthSize = Int.MAX_VALUE
                }
                if (heightMode != MeasureSpec.AT_MOST) {
                    heightSize = Int.MAX_VALUE
                }
                val width = Math.min(widthSize, (heightSize * aspectRatio).toInt())
                val height = Math.min(heightSize, (width / aspectRatio).toInt())
                fixedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                fixedHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            }
        }

        // Children are measured against the rewritten specs, which become the frame's own size.
        super.onMeasure(fixedWidthMeasureSpec, fixedHeightMeasureSpec)
    }
}
