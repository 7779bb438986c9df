package app.brarimex

import ai.braw.aichat.ui.face_trans.v2.LinstenSplitScreenView
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PhoneNumberListBinding

/**
 * Watches one panel of the split screen: type 0 the local panel (secondRecyclerView, leftIcon),
 * any other value the remote one (recyclerView, rightIcon). When the user scrolls the list away
 * from its end, new messages stop pulling it down and the panel's icon shows so a tap
 * (HideRecyclerClickListener) brings it back to the end; reaching the end again hides the icon
 * and lets new messages scroll it.
 */
internal class ScrollStateListener(
    private val type: Int,
    private val binding: PhoneNumberListBinding,
    private val splitView: LinstenSplitScreenView
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        // At the end when the list can no longer scroll down.
        val atEnd = !recyclerView.canScrollVertically(1)
        if (type == 0) {
            binding.leftIcon.visibility = if (atEnd) View.GONE else View.VISIBLE
            splitView.stopScrollLocal = !atEnd
        } else {
            binding.rightIcon.visibility = if (atEnd) View.GONE else View.VISIBLE
            splitView.stopScrollRemote = !atEnd
        }
    }
}
