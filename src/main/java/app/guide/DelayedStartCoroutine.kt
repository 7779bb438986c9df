/*
 * Suspends three seconds before calling onContractNoticeFinish on the receiving fragment.
 */
package app.guide

import androidx.fragment.app.Fragment
import kotlinx.coroutines.delay

suspend fun Fragment.delayedStartCoroutine() {
    delay(3000L)
    onContractNoticeFinish()
}
