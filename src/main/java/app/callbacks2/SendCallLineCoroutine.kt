/*
 * Sends the call line. The cast throws ClassCastException unless the recognizer is a
 * BaseSpeechRecognize.
 */
package app.callbacks2

import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.ISpeechRecognize

class SendCallLineCoroutine(private val recognizer: ISpeechRecognize) {

    suspend operator fun invoke() {
        (recognizer as BaseSpeechRecognize).sendCallLine()
    }
}
