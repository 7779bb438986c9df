/*
 * Saves the transcript through the view model's call DAO, then stores the returned id and the
 * auto-reply flag on that same transcript before passing it to the speech recognizer for text to
 * speech. A send event is reported before the speech call and a receive event after it. The
 * receive event's duration is measured from ttsStartTime, which is kept on the shared view model.
 * If the view model has no speech recognizer, textToTTS is skipped, but both events are still
 * reported.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallingViewModel
import ai.braw.common.base.speech.AICallTranscript
import kotlinx.coroutines.CoroutineScope

/** Stores a call transcript, reports it and has it spoken by text to speech. */
class CallTranscriptSender(
    val model: CallingViewModel,
    val transcript: AICallTranscript,
    val autoReply: Boolean,
    val translateFlag: Boolean?,
    val voice: String,
    val voiceLang: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val c = transcript
        val b = model
        // The id is assigned before textToTTS and TranscriptCallback get the transcript, so both
        // see the value that insertCallTranscript returned.
        c.id = b.callDao.insertCallTranscript(c)
        c.autoReply = autoReply
        b.reportEvent(
            "call_t2s_send",
            mapOf(
                "sourceAudioLang" to b.sourceAudioLang.value,
                "targetTxtLang" to b.targetTxtLang,
                "contentLength" to c.text.length,
            ),
        )
        b.ttsStartTime = System.currentTimeMillis()
        android.gov.nist.core.a_2.v(3, b.state)
        b.speechRecognize?.let { speech ->
            speech.textToTTS(
                transcript = c,
                translate = translateFlag,
                ttsStyle = voice,
                callback = TranscriptCallback(b, c),
                dual = autoReply,
                voiceLanguage = voiceLang,
            )
        }
        // The duration is the current time minus ttsStartTime set above; for example, a start at
        // 1000 ms and a report at 1450 ms gives 450. The result field is always true here.
        b.reportEvent("call_t2s_rev", mapOf("duration" to (System.currentTimeMillis() - b.ttsStartTime), "result" to true))
    }
}
