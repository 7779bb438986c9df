package ai.braw.aichat.ui.face_trans.history_detail

import ai.braw.aichat.ui.face_trans.history_detail.ZalvoNiaHistoryDetailActivity
import android.view.View
import app.ui.binding2.ChatHistoryBaseBinding

/**
 * Title bar right click of the face translation history detail: hides the title bar, shows the
 * content and clears the messages
 * (kind 15 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class ShowHistoryContentAction(val payload: Any?) : () -> Any {
    override fun invoke(): Any {
        return run {
                val activity = payload as ZalvoNiaHistoryDetailActivity
                (activity.mBinding as ChatHistoryBaseBinding).titleBar.visibility = View.GONE
                (activity.mBinding as ChatHistoryBaseBinding).content.visibility =
                    View.VISIBLE
                // The messages are cleared in place, so the whole adapter has to be told the data
                // changed.
                val adapter = activity.adapter
                adapter.messages.clear()
                adapter.notifyDataSetChanged()
        }
    }
}
