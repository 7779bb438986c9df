package speechconvert

import ai.braw.common.model.AzureKRes
import app.audio.ConvertCallback
import app.core.SpeechRecognizerFactory
import java.io.File

/**
 * ChatViewModel.convertAudioToWav: once the voicemail mp3 is converted to WAV, the WAV file is
 * handed to speech recognition (recognized text to onAudioText, errors to onAudioError); a failed
 * conversion goes to convertedFailure. kmsRes is the speech key set read when the conversion started.
 */
class WavConvertCallback(
    private val kmsRes: AzureKRes,
    private val onAudioText: (String) -> Unit,
    private val onAudioError: (String) -> Unit,
    private val convertedFailure: (Exception) -> Unit,
) : ConvertCallback {
    override fun onSuccess(convertedFile: File) {
        SpeechRecognizerFactory.createRecognizer(convertedFile.path, onAudioText, onAudioError)
    }

    override fun onError(e: Exception) {
        convertedFailure(e)
    }
}
