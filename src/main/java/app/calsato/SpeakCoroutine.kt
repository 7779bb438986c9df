/*
 * Synthesizes text to an audio file with the first IAiCall service found and plays it in the
 * dialog, updating the dialog's play state and icons along the way. Synthesis runs on the IO
 * dispatcher and playback on Main.
 */
package app.calsato

import ai.braw.common.base.app.BaseApplication
import app.info.IAiCall
import app.logging2.Logger2
import ai.braw.aichat.ui.photo_trans.CalsaToViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import java.util.ServiceLoader

suspend fun speakCoroutine(
    scope: CoroutineScope,
    ttsLanguage: String,
    status: CalsaToSingleResultDialog,
    text: String,
    cacheKey: String
) {
    try {
        // first() throws NoSuchElementException when no provider is registered. The generic catch
        // below then resets state and icons.
        val service = ServiceLoader.load(IAiCall::class.java).first()
        val syn = service.createSpeechSynthesizer(BaseApplication.instance.getKMSRes(), ttsLanguage, false)
        // With no synthesizer the state becomes NONE, but the icons are left unchanged.
        if (syn == null) {
            status.setPlayState(null, PlayState.NONE)
            return
        }
        val audioFile = withContext(Dispatchers.IO) {
            service.synthesizeVoiceFile(syn, text, emptyList(), CalsaToViewModel.hashToBase36(text), false, false)
        }
        // A file that arrives after the scope is cancelled is not played; icons and state are
        // reset instead.
        if (audioFile != null && scope.isActive) {
            withContext(Dispatchers.Main) {
                status.showPlayingIcon(cacheKey)
                status.playAudioFile(audioFile)
            }
        } else {
            status.resetPlayIcons()
            status.setPlayState(null, PlayState.NONE)
        }
    } catch (_: CancellationException) {
        // Cancelled: the play state is left as it is.
    } catch (e: Exception) {
        Logger2.error(status.tag, "TTS playback error: ${e.message}")
        status.setPlayState(PlayType.NONE, PlayState.NONE)
        status.resetPlayIcons()
    }
}
