/*
 * Suspends the caller for delayMs milliseconds without blocking its thread.
 */
package app.dialog

import kotlinx.coroutines.delay

internal suspend fun delayCoroutine(
    delayMs: Long,
) {
    delay(delayMs)
}
