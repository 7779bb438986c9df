/*
 * A LinearLayout whose measured size is kept between optional minimum and maximum widths and
 * heights, read from XML or set in code. onMeasure first shrinks any incoming spec larger than a
 * positive maximum and lets LinearLayout measure with it. If the result falls short of a minimum
 * on a side the parent did not fix exactly, it measures a second time at that minimum. Each setter
 * requests a new layout and a redraw, so a change applies on the next pass.
 */
package ai.braw.libmessagelist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.aiphone.secondphonenumber.R

class AdaptiveLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * A value of 0 turns the bound off: the max checks need a positive value, and no measured size
     * is below 0.
     */
    var minWidth = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var maxWidth = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var minHeight = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var maxHeight = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    init {
        // Styleable indices: 0 maxHeight, 1 maxWidth, 2 minHeight, 3 minWidth
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AdaptiveLinearLayout)
        // getDimension gives pixels as a float, which is truncated here; an absent attribute gives
        // 0, so that bound stays off.
        minWidth = typedArray.getDimension(3, 0f).toInt()
        maxWidth = typedArray.getDimension(1, 0f).toInt()
        minHeight = typedArray.getDimension(2, 0f).toInt()
        maxHeight = typedArray.getDimension(0, 0f).toInt()
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newWidthMeasureSpec = widthMeasureSpec
        var newHeightMeasureSpec = heightMeasureSpec

        // For example, maxWidth 600 turns EXACTLY 800 into EXACTLY 600 and AT_MOST 800 into
        // AT_MOST 600; any mode other than AT_MOST, UNSPECIFIED included, becomes EXACTLY once its
        // size is over the max.
        if (maxWidth > 0) {
            val widthSize = MeasureSpec.getSize(widthMeasureSpec)
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            if (widthSize > maxWidth) {
                newWidthMeasureSpec = if (widthMode == MeasureSpec.AT_MOST) {
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
                } else {
                    MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
                }
            }
        }

        if (maxHeight > 0) {
            val heightSize = MeasureSpec.getSize(heightMeasureSpec)
            val heightMode = MeasureSpec.getMode(heightMeasureSpec)
            if (heightSize > maxHeight) {
                newHeightMeasureSpec = if (heightMode == MeasureSpec.AT_MOST) {
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                } else {
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
                }
            }
        }

        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)

        // The minimum is checked against the first pass's measured size and ignored when the spec
        // is EXACTLY. For example, minWidth 200 with AT_MOST 600 and children measuring 120 gives
        // a second pass at EXACTLY 200. If min is larger than max, min wins, because the clamped
        // spec is not EXACTLY.
        val finalWidthSpec =
            if (MeasureSpec.getMode(newWidthMeasureSpec) != MeasureSpec.EXACTLY && this.measuredWidth < minWidth) {
                MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY)
            } else {
                newWidthMeasureSpec
            }
        val finalHeightSpec =
            if (MeasureSpec.getMode(newHeightMeasureSpec) != MeasureSpec.EXACTLY && this.measuredHeight < minHeight) {
                MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY)
            } else {
                newHeightMeasureSpec
            }

        // The second measure runs only when a spec changed, so most layouts are measured once.
        if (newWidthMeasureSpec != finalWidthSpec || newHeightMeasureSpec != finalHeightSpec) {
            super.onMeasure(finalWidthSpec, finalHeightSpec)
        }
    }
}
