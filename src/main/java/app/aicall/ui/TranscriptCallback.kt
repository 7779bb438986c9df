/*
 * Handles a result whose type depends on mode. Mode 0 expects a Number and saves the transcript in
 * a CallingSaveTranscriptCoroutine on the main dispatcher. Any other mode expects an error string,
 * uses msTransResult as the translation, applies it through the view model and tracks the error as
 * an analytics event.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import androidx.lifecycle.viewModelScope
import app.analytics.EventRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("RedundantSamConstructor")

internal class TranscriptCallback(
    private val viewModel: CallingViewModel,
    private val aiCallTranscript: AICallTranscript,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                (value as Number).toLong()
                // The value must be a Number, or the cast before this throws ClassCastException;
                // the save coroutine gets null as its third argument.
                @Suppress("UNCHECKED_CAST")
                viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = CallingSaveTranscriptCoroutine(viewModel, aiCallTranscript, null) as suspend CoroutineScope.() -> Unit
                )
            }

            else -> {
                // Translation failed: fall back to msTransResult and report the error
                val errorString = value as String
                val transcript = aiCallTranscript
                transcript.translate = transcript.msTransResult
                viewModel.applyTranslation(aiCallTranscript, aiCallTranscript.translate, aiCallTranscript.text, true)
                // The error text is sent as errInfo with the call_ai_gpt_tran_err event, after the
                // fallback translation has been applied.
                EventRouter.instance.trackSimpleEvent(
                    "call_ai_gpt_tran_err",
                    mapOf(Pair("errInfo", errorString))
                )
            }
        }
    }
}
