package app.chat.coroutines

import ai.braw.libmessagelist.view.ExpandableTextView
import kotlin.jvm.internal.Lambda

/**
 * Voicemail transcription text: shown in the expandable text view
 * (kind 15 of the shrinker-merged app.callbacks2.CallbackHandler, moved here).
 */
class VoicemailTransTextCallback(
    val liveDataLike2: Any
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        invoke(p1 as String)
        return Unit
    }

    fun invoke(s: String) {
                (liveDataLike2 as ExpandableTextView).setText(s)
    }
}
