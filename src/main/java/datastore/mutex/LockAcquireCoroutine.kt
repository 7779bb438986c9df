package datastore.mutex

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import payload.Payload

/** Resumes [continuation] with the current waiter value, or adds it to the waiters until one is set. */
suspend fun MutexState.lockCoroutine(continuation: CancellableContinuation<Payload>) {
  lock.lock()
  val current = waiter
  if (current != null) {
    // Unlocks before resuming so a continuation resumed in place never runs under the lock.
    lock.unlock()
    continuation.resume(current)
  } else {
    // Added under the lock, so drainWaiters cannot set a value between check and add.
    waiters.add(continuation)
    lock.unlock()
  }
}
