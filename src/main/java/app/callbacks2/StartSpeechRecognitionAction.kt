/*
 * Starts the session's speech recognition whenever execute is called.
 */
package app.callbacks2

class StartSpeechRecognitionAction(private val session: AICallSpeechRecognize) {
    suspend fun execute() {
        session.startSR()
    }
}
