/*
 * Preloads speech for the original and the translated text. Two async jobs are started in the
 * given scope, one per synthesizer. Both Deferreds, their texts and a shared file list are then
 * passed to AicallViewPopVideoBinding inside a coroutineScope, which returns only once the
 * coroutines it launches have finished.
 */
package app.calsato

import ai.braw.aichat.model.TransResult
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import app.logging2.Logger2
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.util.concurrent.CancellationException

internal class PreloadTtsCoroutine(
    private val viewModel: CalsaToViewModel,
    private val primarySynthesizer: SpeechSynthesizer,
    private val result: TransResult,
    private val secondarySynthesizer: SpeechSynthesizer,
    private val primaryText: String,
    private val secondaryText: String,
) {
    suspend fun preload(scope: CoroutineScope) {
        try {
            val ttsFiles = mutableListOf<File>()
            // Both jobs are started before anything waits, so the two syntheses run concurrently.
            val primaryJob = scope.async {
                SpeakOriginalCoroutine(viewModel, primarySynthesizer, result).collect()
            }
            val secondaryJob = scope.async {
                SpeakTranslatedCoroutine(viewModel, secondarySynthesizer, result).collect()
            }
            coroutineScope {
                AicallViewPopVideoBinding(
                    primaryJob,
                    viewModel,
                    primaryText,
                    ttsFiles,
                    secondaryJob,
                    secondaryText
                ).collect(this)
            }
        } catch (exception: CancellationException) {
            // cancellation ends the preload without logging
        } catch (exception: Exception) {
            Logger2.error(viewModel.TAG, "pre load tts file error: ${exception.message}")
        }
    }
}
