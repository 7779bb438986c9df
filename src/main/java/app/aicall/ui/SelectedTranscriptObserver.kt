package app.aicall.ui

import ai.braw.common.base.speech.AICallTranscript
import android.view.View
import app.aicall.ui.SummaryFragment
import kotlin.jvm.internal.Lambda

/**
 * Selected transcript of the summary page: shows its text, or hides the text view for none
 * (kind 4 of the shrinker-merged app.callbacks2.CallbackHandler, moved here).
 */
class SelectedTranscriptObserver(
    val liveDataLike2: Any
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
                val transcript = p1 as AICallTranscript?
                if (transcript != null) {
                    val fragment = liveDataLike2 as SummaryFragment
                    val b1 = fragment.binding
                    b1.transcriptText.setVisibility(View.VISIBLE)
                    val b2 = fragment.binding
                    b2.transcriptText.setText(transcript.text)
                } else {
                    val b2 = (liveDataLike2 as SummaryFragment).binding
                    b2.transcriptText.setVisibility(View.GONE)
                }
    }
}
