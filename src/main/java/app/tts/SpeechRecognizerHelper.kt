/*
 * Runs continuous Azure speech recognition over audio that callers push into audioStream,
 * detecting the spoken language among the codes given. startRecognition builds the subscription
 * config and the language detection settings, attaches handlers to the recognizing, recognized,
 * canceled and session-stopped events, then swaps in the new recognizer and starts it without
 * waiting. audioStream is created once per helper, so every recognizer it starts reads from the
 * same stream.
 */
package app.tts

import ai.braw.common.model.AzureKRes
import app.callbacks2.SpeechRecognizerEventHandler
import app.logging2.Logger2
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream
import kotlinx.coroutines.CoroutineScope

class SpeechRecognizerHelper(
    scope: CoroutineScope,
    val onInterim: (String, String, String) -> Unit,
    val onUpdate: (String?, String?, String) -> Unit
) {
    /**
     * Created once and reused by every call to startRecognition; callers write audio into it and
     * the current recognizer reads from it.
     */
    val audioStream: PushAudioInputStream = AudioInputStream.createPushStream()
    /**
     * Holds the recognizer started most recently so a later call can close it; null until the
     * first successful start.
     */
    private var recognizer: SpeechRecognizer? = null


    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Any exception during setup is logged and swallowed; if it happens before the old recognizer
     * is closed, that one keeps running.
     */
    fun startRecognition(
        ttsConfig: AzureKRes,
        vararg languageCode: String
    ) {
        try {
            Logger2.info("init SpeechConfig")

            // Audio reaches the recognizer through the push stream
            val audioOutputStream =
                AudioConfig.fromStreamInput(this.audioStream)

            // The subscription key is the text of aiSK with every occurrence of aiCF removed.
            val speechConfig = SpeechConfig.fromSubscription(
                ttsConfig.aiSK.toString().replace(ttsConfig.aiCF, ""),
                ttsConfig.aiRegion
            )

            // With no codes passed, detection is limited to en-US alone.
            val languageCodes = if (languageCode.isNotEmpty()) {
                languageCode.toList()
            } else {
                listOf("en-US")
            }
            Logger2.debug("speechRecognizer", "Speech update languages: $languageCodes")
            val autoDetectSourceLanguageConfig =
                AutoDetectSourceLanguageConfig.fromLanguages(languageCodes)

            // Enable continuous language detection mode
            speechConfig.setProperty(
                PropertyId.SpeechServiceConnection_LanguageIdMode,
                "Continuous"
            )

            val recognizer = SpeechRecognizer(
                speechConfig, autoDetectSourceLanguageConfig, audioOutputStream
            )

            // Interim and final results each get their own RecognitionHandler bound to this
            // helper, told apart by the second argument.
            recognizer.recognizing.addEventListener(
                RecognitionHandler(
                    this,
                    0
                )
            )
            recognizer.recognized.addEventListener(
                RecognitionHandler(
                    this,
                    1
                )
            )
            recognizer.canceled.addEventListener(SpeechRecognizerEventHandler(5))
            recognizer.sessionStopped.addEventListener(
                SpeechRecognizerEventHandler(
                    6
                )
            )
            // The running recognizer is kept, and the one it replaces is closed.
            this.recognizer?.close()
            this.recognizer = recognizer
            // Returns before recognition begins; results arrive later through the listeners
            // attached above.
            recognizer.startContinuousRecognitionAsync()
            Logger2.info("init SpeechConfig END")
        } catch (ex: java.lang.Exception) {
            Logger2.error(ex)
        }
    }
}
