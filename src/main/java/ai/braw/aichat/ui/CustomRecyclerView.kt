package ai.braw.aichat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A text list inside a bottom sheet (the photo translation's full result): while a finger is on
 * the list the sheet does not take the drag, so the list scrolls first; the sheet can be dragged
 * again once the finger is lifted.
 */
class CustomRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /** The sheet that holds this list (set by the dialog that shows it). */
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        updateSheetDrag(e)
        return super.onInterceptTouchEvent(e)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        updateSheetDrag(e)
        return super.onTouchEvent(e)
    }

    private fun updateSheetDrag(e: MotionEvent) {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> bottomSheetBehavior?.isDraggable = false
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> bottomSheetBehavior?.isDraggable = true
        }
    }
}
