package ai.braw.common.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import app.dialog.AutoResizeHolder

/**
 * Text view that auto adjusts text size to fit within the view.
 */
class AutoResizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Returns the maximum number of lines of text that can be displayed by this
     * TextView, if the maximum lines limit was set. If the maximum lines limit
     * was not set, -1 is returned.
     *
     * @return Returns the maximum number of lines, or -1.
     *
     * @attr ref android.R.styleable#TextView_maxLines
     * @see .setMaxLines
     */
    override fun getMaxLines(): Int {
        // Mirrors maxLineCount, where -1 means no limit, instead of the platform's value.
        return maxLineCount
    }

    private var lineSpacingMultiplier = 1.0f
    private var lineSpacingAdd = 0.0f
    private val availableSpace = RectF()
    private val autoSizeEnabled: Boolean

    private val sizer: AutoResizeHolder

    /**
     * Minimum size (in pixels) of the text.
     */
    private var minTextSize: Float

    /**
     * Returns the size (in pixels) of the text.
     *
     * @return Returns the size (in pixels) of the text.
     */
    var targetTextSize: Float
    var sizingPaint: TextPaint
    var layoutWidth = 0

    // Maximum number of lines, or -1 for no limit
    var maxLineCount = 0

    /**
     * The minimum size is 6sp converted to pixels for this display.
     */
    init {
        minTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 6f, resources
                .displayMetrics)
        targetTextSize = textSize
        sizingPaint = TextPaint(paint)
        // The platform's count, which attributes may set during construction, is copied here. A
        // count of 0 or less, or the platform's unset value, means no limit, so it is stored as -1 (unlimited).
        maxLineCount = super.getMaxLines()
        if (maxLineCount <= 0 || maxLineCount == Int.MAX_VALUE) {
            maxLineCount = -1
        }
        sizer = AutoResizeHolder(this)
        autoSizeEnabled = true
    }

    override fun setSingleLine() {
        super.setSingleLine()
        maxLineCount = 1
        resizeText()
    }

    /**
     * The size is in scaled pixels, as in the platform contract, and is converted to pixels.
     */
    override fun setTextSize(size: Float) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /**
     * Converts to pixels so targetTextSize is always in pixels. Without a context, system
     * resources supply the metrics.
     */
    override fun setTextSize(unit: Int, size: Float) {
        val c = context
        val r: Resources
        r = c?.resources ?: Resources.getSystem()
        targetTextSize = TypedValue.applyDimension(unit, size, r.displayMetrics)
        resizeText()
    }

    override fun setSingleLine(singleLine: Boolean) {
        super.setSingleLine(singleLine)
        maxLineCount = if (singleLine) 1 else -1
        resizeText()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            resizeText()
        }
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        resizeText()
    }

    /**
     * Resize the text size with default width and height
     */
    fun resizeText() {
        // autoSizeEnabled stays false until the end of init. Setters the superclass calls during
        // construction therefore return here before sizer exists.
        if (!autoSizeEnabled) {
            return
        }
        val height = measuredHeight - compoundPaddingBottom - compoundPaddingTop
        layoutWidth = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        // Before the first measure the width is 0, so no size is computed.
        if (layoutWidth <= 0) {
            return
        }
        var best: Int
        // A fresh copy picks up the current typeface and other paint settings.
        sizingPaint = TextPaint(paint)
        availableSpace.right = layoutWidth.toFloat()
        availableSpace.bottom = height.toFloat()

        // Start lower bound (min Text Size)
        var min = minTextSize.toInt()

        // Start with upper bound (max Text Size)
        var max = targetTextSize.toInt() - 1
        best = min
        while (min <= max) {
            // This parses as (max + min) ushr 1. For example, min 12 and max 39 give mid 25, and
            // the unsigned shift keeps a large sum from going negative.
            val mid = max + min ushr 1
            val textView = sizer.textView
            textView.sizingPaint.textSize = mid.toFloat()
            // The transformed text, such as all-caps, is measured so widths match what is drawn.
            val text = textView.transformationMethod?.getTransformation(textView.text, textView)?.toString()
                    ?: textView.text.toString()
            val textRect = sizer.rect
            // negative when the text fits into the available space, positive when it is too big
            val comparison = run {
                // A single line is one font spacing high and as wide as the whole text, with no
                // wrapping.
                if (textView.maxLineCount == 1) {
                    textRect.bottom = textView.sizingPaint.fontSpacing
                    textRect.right = textView.sizingPaint.measureText(text)
                } else {
                    val layout = StaticLayout.Builder.obtain(text, 0, text.length, textView.sizingPaint, textView.layoutWidth)
                            .setLineSpacing(textView.lineSpacingAdd, textView.lineSpacingMultiplier)
                            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                            .setIncludePad(true)
                            .build()
                    // Needing more lines than allowed counts as too big.
                    if (textView.maxLineCount != -1 && layout.lineCount > textView.maxLineCount) {
                        return@run 1
                    }
                    textRect.bottom = layout.height.toFloat()
                    val lineCount = layout.lineCount
                    var maxWidth = -1
                    for (i in 0 until lineCount) {
                        val lineEnd = layout.getLineEnd(i)
                        // lines may only be broken after a space, a hyphen or a newline
                        if (i < lineCount - 1 && lineEnd > 0) {
                            val lastChar = text[lineEnd - 1]
                            if (lastChar != ' ' && lastChar != '-' && lastChar != '\n') {
                                return@run 1
                            }
                        }
                        if (maxWidth < layout.getLineRight(i) - layout.getLineLeft(i)) {
                            maxWidth = layout.getLineRight(i).toInt() - layout.getLineLeft(i).toInt()
                        }
                    }
                    textRect.right = maxWidth.toFloat()
                }
                // Moving to the origin makes contains compare sizes only, since availableSpace
                // spans (0,0) to (layoutWidth, height).
                textRect.offsetTo(0f, 0f)
                if (availableSpace.contains(textRect)) -1 else 1
            }
            // The result is never 0, so the loop ends only when min passes max.
            if (comparison < 0) {
                best = min
                min = mid + 1
            } else if (comparison > 0) {

                // too big
                max = mid - 1
                best = max
            } else {
                best = mid
                break
            }
        }
        // Calls super in pixels, so targetTextSize is kept and this method is not re-entered.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, best.toFloat())
    }

    /**
     * Caps change glyph widths, so the size is recomputed.
     */
    override fun setAllCaps(allCaps: Boolean) {
        super.setAllCaps(allCaps)
        resizeText()
    }

    /**
     * Stored for the multi-line StaticLayout used when sizing.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        super.setLineSpacing(add, mult)
        lineSpacingMultiplier = mult
        lineSpacingAdd = add
    }

    override fun setLines(lines: Int) {
        super.setLines(lines)
        maxLineCount = lines
        resizeText()
    }

    override fun setMaxLines(lines: Int) {
        super.setMaxLines(lines)
        maxLineCount = lines
        resizeText()
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
        resizeText()
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        resizeText()
    }

}
