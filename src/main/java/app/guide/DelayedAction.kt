package app.guide

import kotlinx.coroutines.delay

/**
 * Cancelling the calling coroutine during the 3000 ms wait skips the finish call.
 */
suspend fun delayedAction() {
    delay(3000L)
    onContractNoticeFinish()
}
