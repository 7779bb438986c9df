package app.guide

import kotlinx.coroutines.delay

/**
 * Cancelling the calling coroutine during the 3000 ms wait skips the finish call.
 */
suspend fun delayedStartCoroutine() {
    delay(3000L)
    onContractNoticeFinish()
}
