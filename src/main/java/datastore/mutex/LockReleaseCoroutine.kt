package datastore.mutex

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import payload.Payload

/** Resumes [continuation] with the current queued value, or adds it to the queue until one is set. */
suspend fun MutexState.unlockCoroutine(continuation: Continuation<Payload>) {
  lock.lock()
  val current = queued
  if (current != null) {
    // Unlocks first so a continuation resumed in place never runs holding the lock.
    lock.unlock()
    continuation.resume(current)
  } else {
    // Added under the lock, so drainQueue cannot publish between check and add.
    queue.add(continuation)
    lock.unlock()
  }
}
