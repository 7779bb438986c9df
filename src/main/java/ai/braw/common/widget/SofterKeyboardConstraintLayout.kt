/*
 * On every touch-down, checks whether the Activity's focused view is an EditText and whether the
 * touch falls outside its on-screen box. If it does, the soft keyboard is hidden and that field
 * loses focus. The event is always passed on to super, so the tapped child still gets it.
 */
package ai.braw.common.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

class SofterKeyboardConstraintLayout : ConstraintLayout{

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The check runs only when the context is itself an Activity; a wrapped context skips it
        // entirely.
        if(ev.action == MotionEvent.ACTION_DOWN && context is Activity) {
            (context as Activity).currentFocus?.let {
                if(it is EditText){
                    val location = IntArray(2)
                    it.getLocationInWindow(location)
                    val origin = IntArray(2)
                    getLocationInWindow(origin)
                    val x = location[0] - origin[0]
                    // The hit box is expressed in this layout's own coordinates, the same space as
                    // the touch event.
                    val y = location[1] - origin[1] // 转换为本布局坐标
                    val left = x
                    val top = y
                    val right = x + it.width
                    val bottom = y + it.height
                    // The comparisons are strict, so a touch exactly on the field's edge counts as
                    // outside and hides the keyboard.
                    if (ev.x > left && ev.x < right
                        && ev.y > top && ev.y < bottom) {
                        // 触摸点在EditText的范围内，不处理
                    } else {
                        // 触摸点在EditText的范围外，隐藏键盘
                        it.windowToken?.let {
                            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                                .hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
                        }
                        // 清除焦点
                        it.clearFocus()
                    }
                }
            }
        }
        // The event is dispatched either way, so a tap on another widget still reaches that
        // widget.
        return super.dispatchTouchEvent(ev)
    }
}
