package app.callbacks2
import app.brarimex.ChatMode

class StartSpeechRecognitionAction(private val session: ChatMode) {
    /**
     * Only delegates to the session's startSR, adding no checks or state.
     */
    suspend fun execute() {
        session.startSR()
    }
}
