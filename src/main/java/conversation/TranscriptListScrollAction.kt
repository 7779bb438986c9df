package conversation

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import android.view.View
import app.binding.CallAiBinding2

/**
 * New transcript line on the AI call panel: keeps the list where it is while speaking (showing the
 * jump panel), otherwise scrolls to the top and hides the panel
 * (kind 1 of the shrinker-merged app.callbacks2.ActionLambda, moved here).
 */
class TranscriptListScrollAction(val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
                val root = target as CallAiViewModel
                // While speaking, and unless displayMode is 4, the panel is shown and the list is
                // left where it is. Otherwise the list jumps to the top and the panel hides.
                if ((root as? CallingViewModel)?.isSpeaking2 == true && root.displayMode.value != 4) {
                    val chatListActivity = value as CallAiBinding2
                    val mRecyclerView = chatListActivity.chatList
                    // A list that cannot scroll either way leaves the panel as it is.
                    if (!mRecyclerView.canScrollVertically(-1) && !mRecyclerView.canScrollVertically(1)) {
                        return Unit
                    }
                    chatListActivity.rightPanel.visibility = View.VISIBLE
                    return Unit
                }
                val recyclerView = value as CallAiBinding2
                val mRecyclerView2 = recyclerView.chatList
                mRecyclerView2.scrollToPosition(0)

                val rlYd = recyclerView.rightPanel
                rlYd.visibility = View.GONE
        return Unit
    }
}
