package app.aicall.ui

import ai.braw.common.base.speech.BaseSpeechRecognize
import ai.braw.common.base.speech.ISpeechRecognize

/**
 * Send call line coroutine
 */
suspend fun ISpeechRecognize.sendCallLineCoroutine() {
    (this as BaseSpeechRecognize).sendCallLine()
}
