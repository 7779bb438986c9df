/*
 * A LinearLayout that intercepts every touch event from the first one onward, so its children
 * never receive touches.
 */
package ai.braw.aichat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptLinearLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return true
    }
}
