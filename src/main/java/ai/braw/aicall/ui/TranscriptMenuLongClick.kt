package ai.braw.aicall.ui

import ai.braw.common.base.speech.AICallTranscript
import android.view.View
import app.aicall.ui.CopyMessageAction
import com.aiphone.secondphonenumber.R
import popup.showPopupMenu

/**
 * Long press on a row of CallAiViewModel's transcript adapter: shows the transcript's menu (copy).
 * Kind 0 of the shrinker-merged app.aicall.ui.SwitchLambda, moved here. The adapter's long-click
 * listener reads the result as a Boolean, so the press is reported as consumed.
 */
class TranscriptMenuLongClick(val target: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val view = p1 as View
        val transcript = p2 as AICallTranscript
        showPopupMenu(view, R.menu.transcripts_message_options, CopyMessageAction(transcript).onActionClick)
        return true
    }
}
