package app.callrecord

import app.callrecord.TranscribedFragment
import app.callrecord.TranscriptAdapter

/**
 * Builds the transcribed-records list adapter of a TranscribedFragment (the fragment's lazy adapter)
 * (kind 2 of the shrinker-merged app.callbacks2.UiActionLambda, moved here).
 */
class TranscriptAdapterSupplier(val payload: Any?) : () -> TranscriptAdapter {
    override fun invoke(): TranscriptAdapter {
        return run {
                val fragment = payload as TranscribedFragment
                TranscriptAdapter(TranscribedItemClickAction(fragment))
        }
    }
}
