/*
 * Handles each incoming remote audio chunk. It logs the chunk size when first-ASR timing is on and
 * forwards the bytes to the recognizer's remote stream, and also to a second recognition stream
 * when extra languages are enabled. Once the recognizer is ready, it emits a one-shot
 * call_asr_send event.
 */
package app.callbacks2

import ai.braw.common.base.app.BaseApplication
import app.logging2.Logger2
import kotlin.jvm.internal.Lambda

class AudioChunkSender2(
    val recognizer: AzureSpeechRecognizer,
) : Lambda<Unit>(1), Function1<ByteArray, Unit> {
    override fun invoke(chunk: ByteArray) {
        val callingViewModel = recognizer.callingViewModel
        if (callingViewModel.callConfig.getFirstAsrTime) {
            Logger2.info("one_elephant==>remote:" + chunk.size)
        }
        val status = recognizer.callingViewModel.remoteAudioStatus.d()
        // A status of exactly 0 drops the chunk, so neither stream receives it; null or any other
        // value lets it through.
        if (status == null || status != 0) {
            recognizer.remoteAudioInputStream.write(chunk)
            val additionalLanguagesConfig =
                BaseApplication.Companion.getInstance().appConfig.additionalLanguagesConfig
            if (additionalLanguagesConfig != null && additionalLanguagesConfig.enableLang == 1) {
                recognizer.remoteAudioInputStreamForRecognition.write(chunk)
            }
            if (recognizer.ready) {
                val value = recognizer.callingViewModel.asrStatus.d()
                // Only asrStatus 3 sends the event; otherwise ready stays true and the next chunk
                // checks again.
                if (value != null && value == 3) {
                    val pairArray = arrayOfNulls<Pair<String, String?>>(2)
                    pairArray[0] = Pair("sourceAudioLang", recognizer.callInfo.remoteLanguage?.name)
                    pairArray[1] = Pair("targetTxtLang", recognizer.callingViewModel.targetLanguage)
                    val params = pairArray.filterNotNull().toMap(LinkedHashMap())
                    recognizer.callingViewModel.logEvent("call_asr_send", params)
                    recognizer.callingViewModel.startTime = System.currentTimeMillis()
                    Logger2.debug("remoteAudioInputStream==>")
                    // Clearing ready makes the event and startTime fire once until ready is set
                    // true again.
                    recognizer.ready = false
                }
            }
        }
    }
}
