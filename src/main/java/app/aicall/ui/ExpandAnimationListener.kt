/*
 * On each animation frame, the animator's Int value is written as the height into the shared
 * layout params, and those params are assigned back to the target. When type is 0, host is the
 * View being resized. For any other type, host is a CallAiFragment and its
 * binding.placeholder.keypad is resized instead. The value 1 marks the collapsed end: with
 * hideOnEnd the target goes GONE on that frame, and otherwise it is made visible.
 */
package app.aicall.ui

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import conversation.CallAiFragment
import conversation.keypad

/** Applies the animated height to a view, or to the voice chooser of a CallAiFragment. */
class ExpandAnimationListener(
    val hideOnEnd: Boolean,
    val host: Any,
    val layoutParams: ViewGroup.MarginLayoutParams,
    val type: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val self = host
        val lp = layoutParams
        val goneState = hideOnEnd
        if (type == 0) {
            self as View
            val step = animation.animatedValue as Int
            // In the View branch, any frame of at least 1 makes a GONE view visible again, but
            // only when hideOnEnd is false.
            if (!goneState && step >= 1) if (self.visibility == View.GONE) {
                self.visibility = View.VISIBLE
            }
            lp.height = step
            // The params are assigned back rather than only changed in place, so the view picks up
            // the new height.
            self.layoutParams = lp
            if (goneState && step == 1) {
                self.visibility = View.GONE
            }
        } else {
            self as CallAiFragment
            val step = animation.animatedValue as Int
            // The keypad is made visible only on the frame whose value is exactly 1.
            if (!goneState && step == 1) self.binding.placeholder.keypad.visibility = View.VISIBLE
            lp.height = step
            self.binding.placeholder.keypad.layoutParams = lp
            if (goneState && step == 1) self.binding.placeholder.keypad.visibility = View.GONE
        }
    }
}
