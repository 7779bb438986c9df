/*
 * Handles a transcript result during an AI call. It stores the text and translation in shared
 * refs, resets the fragment's input, stops the call and hides the translation view and action bar,
 * then passes the result to the view model.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallAiViewModel
import android.view.View
import kotlin.jvm.internal.Ref
import conversation.CallAiFragment

/**
 * Only kind 0 is handled. ref1 and ref2 must be Ref.ObjectRefs, ref3 the CallAiFragment and ref4
 * the CallAiViewModel; the first argument must be a non-null String, or the cast throws.
 */
class CallStateLambda(val ref1: Any?, val ref2: Any?, val ref3: Any?, val ref4: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val transcriptText = first as String
                val translate = second as String?
                val msgType = third as String?
                ref1 as Ref.ObjectRef<Any?>
                // Writing into the refs lets any code holding the same ObjectRefs read the latest
                // text and translation.
                ref1.element = transcriptText
                ref2 as Ref.ObjectRef<Any?>
                ref2.element = translate

                ref3 as CallAiFragment
                ref3.clearInput()
                ref3.stopCall()
                ref3.binding.translateView.setVisible(false)
                ref3.binding.actionBar.visibility = View.GONE

                // The third updateCallState argument is true only when the languages differ and
                // msgType is null. Example: local A, remote B and no type gives true; equal
                // languages or any non-null type gives false.
                val isSingleSpeaker: Boolean = msgType == null

                ref4 as CallAiViewModel
                val isSameLang = ref4.callInfo.localLang == ref4.callInfo.remoteLang

                (ref1.element as String?)?.let { ref4.updateCallState(it, ref2.element as String?, !isSameLang && isSingleSpeaker, msgType) }
            }
            else -> {
                // The other kinds were a library's recomposer step merged into this class; nothing
                // constructs them.
                throw IllegalStateException("CallStateLambda kind $kind")
            }
        }
    }
}
