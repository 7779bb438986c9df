/*
 * Lets callers trigger a configuration change on the given speech recognizer through execute.
 */
package app.callbacks2

import ai.braw.common.base.speech.ISpeechRecognize

class ChangeSpeechConfigAction(private val recognizer: ISpeechRecognize) {
    suspend fun execute() {
        recognizer.changeConfig()
    }
}
