package ai.braw.businesshours

import ai.braw.common.base.speech.AICallTranscript
import android.view.View

/**
 * Un-merged from app.subscribe.ClickDispatcher (kind 10, bindJumpClick on CallTranscriptSearchAdapter); target and payload as it passed them.
 */
class TranscriptJumpClickListener(
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val payload = this.payload
        with(target as CallTranscriptSearchAdapter) {
            listener(payload as AICallTranscript, query)
        }
    }
}
