/*
 * Tracks scrolling of the chat list. When scrolling stops, it records the first and last visible
 * positions in the fragment's view model and, if the user had been scrolling, sets isSpeaking2 and
 * hides the keyboard. It then stores the first visible position in the given view model. It hides
 * the right panel and clears isSpeaking2 when item 0 ends within 100 pixels of the list's bottom
 * or the list cannot scroll either way. The shared BooleanRef carries whether a scroll is in
 * progress from one callback to the next.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CallAiBinding2 as CallAiBinding
import app.logging2.Logger2
import kotlin.jvm.internal.Ref
import conversation.CallAiFragment

class TranscriptScrollListener(
    private val userScrolling: Ref.BooleanRef,
    private val holder: CallAiFragment,
    private val viewModel: CallAiViewModel,
    private val binding: CallAiBinding
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val callBinding = binding
        val aiViewModel = viewModel
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Remember the visible range, and hide the keyboard when a scroll has just ended
            holder.viewModel?.let { holderViewModel ->
                val holderLayoutManager = holder.binding.chatList.layoutManager
                if (holderLayoutManager is LinearLayoutManager) {
                    holderViewModel.firstIndex = holderLayoutManager.findFirstVisibleItemPosition()
                    holderViewModel.lastIndex = holderLayoutManager.findLastVisibleItemPosition()
                }
            }
            // userScrolling still holds the value set by the previous callback here, so this is
            // true only when the list was moving just before this idle state.
            if (userScrolling.element) {
                (aiViewModel as? CallingViewModel)?.apply {
                    isSpeaking2 = true
                }
                holder.inputMethodManager.hideSoftInputFromWindow(callBinding.statusLayout.windowToken, 0)
            }
        }
        // Set after the check above; any non-idle state, whether dragging or settling, counts as
        // scrolling.
        userScrolling.element = newState != RecyclerView.SCROLL_STATE_IDLE
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            callBinding.apply {
                val linearLayoutManager = (chatList.layoutManager as? LinearLayoutManager)
                linearLayoutManager?.let { layoutManager ->
                    aiViewModel.firstIndex = layoutManager.findFirstVisibleItemPosition()
                    val first = aiViewModel.firstIndex

                    if (first == 0) {
                        layoutManager.findViewByPosition(0)?.let { itemView ->
                            val itemBottom = itemView.bottom
                            val recyclerViewHeight = recyclerView.height
                            Logger2.d("itemBottom==>$itemBottom---${recyclerView.height}")
                            // Example: with a recyclerView height of 1000, item 0 ending at 920
                            // leaves 80, so the panel hides; ending at 850 leaves 150 and the
                            // panel stays.
                            if (recyclerViewHeight - itemBottom <= 100) {
                                rightPanel.visibility = View.GONE
                                (aiViewModel as? CallingViewModel)?.apply {
                                    isSpeaking2 = false
                                }
                            }
                        }
                    }
                    if (!recyclerView.canScrollVertically(-1) && !recyclerView.canScrollVertically(1)) {
                        rightPanel.visibility = View.GONE
                        (aiViewModel as? CallingViewModel)?.apply {
                            isSpeaking2 = false
                        }
                    }
                }
            }
        }
    }
}
