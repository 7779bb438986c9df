/*
 * Exposes the service's startSR call through a suspend start function.
 */
package app.callbacks2

class StartRecognitionCoroutine(private val service: VideoCallSpeechRecognize) {
    suspend fun start() {
        service.startSR()
    }
}
