package app.callbacks2

import app.logging2.Logger2
import kotlinx.coroutines.delay

/**
 * 先等待 3s，之后每 3s 设置一次 muteRemoteStream = true，共 100 次。
 */
internal suspend fun delayedFlagLoop(api: AgoraAudioEngine) {
    // Runs about 303 s (3 s plus 100 × 3 s). Cancelling the coroutine stops it at any delay.
    delay(3_000)
    repeat(100) {
        api.muteRemoteStream = true
        Logger2.debug("one_elephant==>start:${System.currentTimeMillis()}")
        delay(3_000)
    }
}
