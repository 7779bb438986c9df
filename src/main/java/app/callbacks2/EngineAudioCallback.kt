package app.callbacks2

import app.logging2.Logger2

/**
 * Playback-frame callback of the Agora engine's frame observer (AgoraAudioEngine.onCallStart).
 * Kind 0: the end mark of DelayedFlagLoop's probe: on the first frame played after the loop set
 * muteRemoteStream, the flag is cleared and the time logged beside the loop's start mark.
 */
class EngineAudioCallback(private val engine: AgoraAudioEngine, private val kind: Int) : (ByteArray) -> Unit {
    override fun invoke(data: ByteArray) {
        if (kind == 0 && engine.muteRemoteStream) {
            engine.muteRemoteStream = false
            Logger2.debug("one_elephant==>end:${System.currentTimeMillis()}")
        }
    }
}
