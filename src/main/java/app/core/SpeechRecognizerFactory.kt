/*
 * Creates and starts a continuous Azure speech recognizer that reads a WAV file. The interim and
 * final text handlers passed in are attached through SpeechEventHandler, and cancel and stop
 * events go to SpeechRecognizerEventHandler.
 */
package app.core

import ai.braw.common.base.app.BaseApplication
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import app.callbacks2.SpeechRecognizerEventHandler
import helper.decodeKey
import unnamed.CommonUtilsKt

/**
 * 语音识别器工厂类（Java調用用）
 */
public object SpeechRecognizerFactory{
    @JvmStatic
    fun createRecognizer(
        path: String,
        recognizingEventHandler: Function1<String, Unit>,
        recognizedEventHandler: Function1<String, Unit>
    ): SpeechRecognizer {
        val res = BaseApplication.instance.kMSRes
        // The key is res.aiSK decoded with decodeKey, with every occurrence of res.aiCF removed.
        val speechConfig = SpeechConfig.fromSubscription(
            decodeKey(res.aiSK).replace(res.aiCF, "", false),
            res.aiRegion
        )
        // The recognition language comes from the TRANS_LAN_NAME_2 preference, with an empty
        // default.
        speechConfig.speechRecognitionLanguage = CommonUtilsKt.getPrefValue(BaseApplication,"TRANS_LAN_NAME_2","") as String
        // Audio comes from the WAV file at path, not from the microphone.
        val audioConfig = AudioConfig.fromWavFileInput(path)
        val result = SpeechRecognizer(speechConfig, audioConfig)

        // Mode 0 wraps the interim handler and mode 1 the final one. Modes 3 and 4 distinguish the
        // canceled and stopped events.
        result.recognizing.addEventListener(SpeechEventHandler(recognizingEventHandler,0))
        result.recognized.addEventListener(SpeechEventHandler(recognizedEventHandler,1))
        result.canceled.addEventListener(SpeechRecognizerEventHandler(3))
        result.sessionStopped.addEventListener(SpeechRecognizerEventHandler(4))

        try {
            // Blocks until recognition has started.
            result.startContinuousRecognitionAsync().get()
        } catch (e: Throwable) {
            // On failure, the recognizer, audio config and speech config are all closed before the
            // error is rethrown.
            result.close()
            audioConfig.close()
            speechConfig.close()
            throw e
        }
        // The returned recognizer is already running, and the caller must stop and close it.
        return result
    }
}
