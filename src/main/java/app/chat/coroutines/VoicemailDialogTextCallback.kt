package app.chat.coroutines

import app.chat.coroutines.VoicemailTextDialog
import kotlin.jvm.internal.Lambda

/**
 * Voicemail transcription text of the voicemail dialog: shown, then scrolled to the end
 * (kind 16 of the shrinker-merged app.callbacks2.CallbackHandler, moved here).
 */
class VoicemailDialogTextCallback(
    val liveDataLike2: Any
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        invoke(p1 as String)
        return Unit
    }

    fun invoke(s: String) {
                val dialog = liveDataLike2 as VoicemailTextDialog
                val binding = dialog.binding
                binding.textView.setText(s)
                val scrollBinding = dialog.binding
                // 130 is View.FOCUS_DOWN, so once the text is set the scroll view jumps to its
                // end.
                scrollBinding.scrollView.fullScroll(130)
    }
}
