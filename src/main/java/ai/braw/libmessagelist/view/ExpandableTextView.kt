/*
 * A TextView that, once its text wraps past five lines, rewrites itself to show four full lines, a
 * fifth line shortened with an ellipsis, and a "more" label that can be tapped. The check runs in
 * onDraw, using a StaticLayout built with the view's own paint, padding-free width and line
 * spacing. Truncation sets isExpanded. After that, a tap on the label span or anywhere on the view
 * runs the callback given to setOnMoreClickListener.
 */
package ai.braw.libmessagelist.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.aiphone.secondphonenumber.R

class ExpandableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val moreText = context.getString(R.string.more)
    /**
     * The line at index maxLines - 1 is the one that gets shortened.
     */
    private val maxLines = 5
    private var isExpanded = false
    private var onMoreClickListener: (() -> Unit)? = null
    /**
     * Used only to measure the width of the label. It takes the view's text size at construction
     * time.
     */
    private val measurePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.main)
        textSize = this@ExpandableTextView.textSize
    }

    init {
        // Does nothing until onDraw has truncated the text and set isExpanded.
        setOnClickListener {
            if (isExpanded) {
                onMoreClickListener?.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val paint = paint
        val availableWidth = width - paddingLeft - paddingRight  // 计算实际可用宽度

        // 创建 StaticLayout，计算文本最终的布局
        val staticLayout = StaticLayout.Builder.obtain(
            text,
            0,
            text.length,
            paint,
            availableWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(false)
            .build()

        // 如果超过最大显示行数，进行省略处理
        if (staticLayout.lineCount > maxLines) {
            isExpanded = true
            val overflowLine = maxLines - 1
            val lineStart = staticLayout.getLineStart(overflowLine)
            val lineEnd = staticLayout.getLineEnd(overflowLine)
            val lineText = this.text.subSequence(lineStart, lineEnd).toString()
            val moreTextWidth = measurePaint.measureText(moreText)
            // The line is shortened with the view's paint to the layout width minus the label
            // width, so text and label share one line.
            val ellipsizedText = TextUtils.ellipsize(
                lineText,
                paint,
                staticLayout.width - moreTextWidth,
                TextUtils.TruncateAt.END
            )
            // Building a String drops any spans the original text carried.
            val displayText = this.text.subSequence(0, lineStart).toString() + ellipsizedText + moreText
            setText(displayText, BufferType.SPANNABLE)
            val spannableString = SpannableString(displayText)
            // lastIndexOf finds the appended label even if the same word occurs earlier in the
            // content.
            val moreTextStart = displayText.lastIndexOf(moreText)
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        onMoreClickListener?.invoke()
                    }
                },
                moreTextStart,
                moreTextStart + moreText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // A ClickableSpan receives taps only when a LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
            setText(spannableString, BufferType.SPANNABLE)  // 设置带可点击部分的文本
        }
        super.onDraw(canvas)
    }

    fun setOnMoreClickListener(listener: () -> Unit) {
        this.onMoreClickListener = listener
    }

    /** The "more" tap's action (LinkClickableSpan runs it when the expand link is tapped). */
    val onExpandClick: (() -> Unit)? get() = onMoreClickListener
}
