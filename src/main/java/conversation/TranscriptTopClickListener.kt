package conversation

import ai.braw.aicall.ui.CallAiViewModel
import ai.braw.aicall.ui.CallingViewModel
import android.view.View

/**
 * The right panel of CallAiFragment: scrolls the transcript back to the top, hides the tip panel
 * and stops the playing state of a live call's view model.
 * Un-merged from app.subscribe.ClickDispatcher (kind 5, bindPlayClick on CallAiFragment); target and
 * payload as it passed them. The transcript list is the binding's chatList (transcriptAdapter's list).
 */
class TranscriptTopClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = target as CallAiFragment
        val callViewModel = payload as CallAiViewModel
        fragment.binding.chatList.scrollToPosition(0)
        fragment.binding.tipPanel.visibility = View.GONE
        (callViewModel as? CallingViewModel)?.let { it.playingState = false }
    }
}
