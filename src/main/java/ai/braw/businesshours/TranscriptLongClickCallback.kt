package ai.braw.businesshours

import ai.braw.common.base.speech.AICallTranscript
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Long click on a transcript line, handed to the adapter's item callback (CallRecognizeAdapter.onItemClick) (kind 3 of the
 * shrinker-merged app.aicall.ui.SwitchLambda, moved here).
 */
class TranscriptLongClickCallback(val target: Any?) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
                val view = p1 as View
                val transcript = p2 as AICallTranscript
                val callback = (target as CallRecognizeAdapter).onItemClick as ((Any?, Any?) -> Any?)?
                // Returns true only when a long-click callback handled the event.
                return if (callback != null) {
                    callback.invoke(view, transcript)
                    true
                } else {
                    false
                }
    }
}
