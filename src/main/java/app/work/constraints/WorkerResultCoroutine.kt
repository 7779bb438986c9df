/*
 * Calls f() and hands its result to A.j, or hands any thrown Throwable to A.k.
 */
package app.work.constraints

import androidx.work.CoroutineWorker

private suspend fun CoroutineWorker.resultCoroutine() {
    try {
        val result = f()
        A.j(result)
    } catch (throwable: Throwable) {
        A.k(throwable)
    }
}
