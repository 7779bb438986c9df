/*
 * Renders one cell of a code-entry row: the entered character, a blinking cursor and an underline
 * indicator. The caller sets textColor, focusedColor and idleColor, then drives the cell through
 * setFocus. setFocus starts or stops the cursor animation and picks the indicator color. The blink
 * is cancelled on detach and resumed on attach.
 */
package ai.braw.common.widget

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aiphone.secondphonenumber.R

class VerifyCodeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RelativeLayout(context, attrs, defStyleAttr) {

    val textView: TextView
    val cursorView: View
    val indicatorView: View
    var cursorAnimator: ObjectAnimator? = null
    var textColor: Int = 0
    var focusedColor: Int = 0
    var idleColor: Int = 0

    /**
     * One 1500 ms cycle: the cursor is fully visible up to 600 ms, fades out by 675 ms, and stays
     * hidden until the cycle restarts.
     */
    val blinkHolder: PropertyValuesHolder = PropertyValuesHolder.ofKeyframe(
        "alpha",
        Keyframe.ofFloat(0f, 1f),    // 0% 开始
        Keyframe.ofFloat(0.4f, 1f),  // 40% 保持 1（可见）
        Keyframe.ofFloat(0.45f, 0f), // 45% 立即变 0（隐藏）
        Keyframe.ofFloat(1f, 0f)     // 100% 保持 0
    )

    init {
        inflate(context, R.layout.common_view_verity_code_item, this)
        textView = findViewById(R.id.remoteNumber)
        cursorView = findViewById(R.id.view_cursor)
        indicatorView = findViewById(R.id.view_indicator)
    }

    fun setFocus(isFocus: Boolean) {
        // This resets the text color on every focus change, which undoes any earlier
        // setTextErrorColor.
        textView.setTextColor(textColor)
        if (isFocus) {
            cursorView.visibility = VISIBLE
            // The old animator is cancelled before it is replaced, so two animators never fight
            // over the cursor's alpha.
            cursorAnimator?.cancel()
            cursorAnimator = ObjectAnimator.ofPropertyValuesHolder(cursorView, blinkHolder).apply {
                duration = 1500
                repeatCount = ValueAnimator.INFINITE
            }
            cursorAnimator?.start()
        } else {
            cursorView.visibility = INVISIBLE
            cursorAnimator?.let {
                it.cancel()
                cursorAnimator = null
            }
        }
        // The indicator turns idle only for an unfocused, empty cell. A filled cell keeps the
        // focused color after focus leaves.
        if (!isFocus && textView.text.toString().isEmpty()) {
            indicatorView.setBackgroundColor(idleColor)
        } else {
            indicatorView.setBackgroundColor(focusedColor)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cancelling on detach leaves the animator not started, so reattaching resumes the blink
        // of a cell that is still focused.
        cursorAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        cursorAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setIndicatorColor(color: Int) {
        indicatorView.setBackgroundColor(color)
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * This color stays until the next setFocus call resets it.
     */
    fun setTextErrorColor(color: Int) {
        textView.setTextColor(color)
    }
}
