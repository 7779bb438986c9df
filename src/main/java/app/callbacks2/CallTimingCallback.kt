/*
 * Runs for each chunk of audio bytes without reading them. Kind 0 records when speech is first
 * sent in a speech-to-speech call and logs one send event with both languages. Any other kind only
 * reads the first-ASR time.
 */
package app.callbacks2

class CallTimingCallback(private val owner: AzureSpeechRecognizer, private val kind: Int) : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        when (kind) {
            0 -> {
                // With a call state of 0, kind 0 does nothing at all.
                if (owner.callingViewModel.callStateLive.value == 0) {
                    return
                }
                // A speechStartTime of 0 means no start is recorded yet, so the event and
                // timestamp happen only once until the time is cleared again.
                if (owner.callingViewModel.displayMode.value == 3 && owner.callingViewModel.speechStartTime == 0L && owner.callInfo.isOPenSpeechTranslation()) {
                    owner.callingViewModel.logEvent(
                        "call_s2s_send",
                        linkedMapOf(
                            "sourceAudioLang" to owner.callInfo.localLanguage,
                            "targetAudioLang" to owner.callInfo.remoteLanguage
                        )
                    )
                    owner.callingViewModel.speechStartTime = System.currentTimeMillis()
                }
            }
            else -> {
                owner.callingViewModel.callInfo.getFirstAsrTime
            }
        }
    }
}
