package ai.braw.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that reports taps on its empty space (where no item lies) to the listener set
 * with setOnEmptySpaceClickListener; taps on items go to the items as usual.
 */
open class EmptySpaceClickRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var emptySpaceClickListener: (() -> Unit)? = null

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            if (findChildViewUnder(e.x, e.y) == null) {
                emptySpaceClickListener?.invoke()
                return true
            }
            return false
        }
    })

    fun setOnEmptySpaceClickListener(listener: (() -> Unit)?) {
        emptySpaceClickListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        tapDetector.onTouchEvent(e)
        return super.onTouchEvent(e)
    }
}
