/*
 * Handles TTS playback events for TxtTransTtsController. Type 0 marks speaking true on start, and
 * any other type marks it false on finish. Both log the text and run SpeakIndicatorUpdateTask on
 * the UI thread.
 */
package app.txttrans

import app.tts.TtsData
import app.logging2.Logger2
class TtsStateCallback(private val activity: TxtTransTtsController, private val type: Int) : (TtsData) -> Unit {
    override fun invoke(it: TtsData) {
        when (type) {
            0 -> {
                Logger2.debug(
                    "AiChatTxtTransActivity",
                    "TTS play start: ${it.text}"
                )
                // The flag is set before the task is queued, so the task reads the new value.
                activity.speaking = true
                activity.activity.runOnUiThread(SpeakIndicatorUpdateTask(activity))
            }
            else -> {
                Logger2.debug(
                    "AiChatTxtTransActivity",
                    "TTS play finish: ${it.text}"
                )
                activity.speaking = false
                activity.activity.runOnUiThread(SpeakIndicatorUpdateTask(activity))
            }
        }
    }
}
