/*
 * A private worker extension whose body always throws IllegalStateException.
 */
package app.work.constraints

import androidx.work.CoroutineWorker

@Suppress("RedundantSuspendModifier")
private suspend fun CoroutineWorker.doWorkCoroutine() {
    throw IllegalStateException("Not implemented")
}
