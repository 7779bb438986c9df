/*
 * Under the lock, records the queued value and, if it is non-null, hands over every queued
 * continuation.
 */
package datastore.mutex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.withLock
import payload.Payload

internal suspend fun MutexState.drainQueue(
  waiter: Payload?,
): List<Continuation<Payload>>? = lock.withLock {
  queued = waiter
  // A null value clears queued and leaves waiting continuations in place.
  if (waiter == null) null else {
    queue.toList().also { queue.clear() }
  }
}
