/*
 * Speaks a transcript according to the call's settings. Local TTS needs hold-to-speak off and
 * speech translation on. Remote TTS also needs autoRemoteTts and a transcript type other than 1,
 * and it takes one of two paths depending on the new-process flag.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import app.callbacks2.AzureSpeech
import app.callbacks2.AzureSpeechRecognizer
import shared.CallViewModelCallback

internal suspend fun speakTranscriptCoroutine(
    model: CallingViewModel,
    transcript: AICallTranscript,
    localLan: String,
    locLanName: String,
    translateMp3: Boolean,
) {
    if (!model.callInfo.isOpenHoldToSpeak()) {
        if (model.callInfo.isOPenSpeechTranslation()) {
            // If speechRecognizer is null, the safe call skips local speech.
            model.speechRecognizer?.autoLocalTts(transcript, localLan, locLanName, translateMp3)
        }
    }

    // Everything below requires speech translation to be on, whatever the hold-to-speak setting
    // is.
    if (!model.callInfo.isOPenSpeechTranslation()) return

    if (model.callInfo.getSpeechTranslation().autoRemoteTts) {
        // 屏蔽 他说 远端TTS功能
        if (transcript.getType() == 1) {
            return
        }

        val speechRecognizer = model.speechRecognizer
        // A flag of 0 or more goes through the recognizer's textToTTS. A negative flag only
        // produces speech when the recognizer is an AzureSpeechRecognizer with a localTts
        // synthesizer.
        if (model.callInfo.getNewProcessFlag() >= 0) {
            android.gov.nist.core.a_2.v(2, model.statusLive)
            if (speechRecognizer != null) {
                speechRecognizer.textToTTS(transcript, type = 1, callback = CallViewModelCallback(model, 1))
            }
        } else {
            if (speechRecognizer is AzureSpeechRecognizer) {
                val spVoiceSynth = speechRecognizer.localTts
                if (spVoiceSynth != null) {
                    val outFile = AzureSpeech.createSynthesizer(spVoiceSynth, transcript.getTranslate()!!, model.recordFiles,
                        true
                    )
                    // The synthesized file is added to recordFiles before startRecordFile is
                    // called; a null result skips both steps.
                    if (outFile != null) {
                        model.recordFiles.add(outFile)
                        model.startRecordFile()
                    }
                }
            }
        }
    }
}
