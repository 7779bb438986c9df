/*
 * Under the lock, records the waiter value and, if it is non-null, hands over every pending waiter
 * continuation.
 */
package datastore.mutex

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.withLock
import payload.Payload

internal suspend fun MutexState.drainWaiters(
  waiter: Payload?,
): List<Continuation<Payload>>? = lock.withLock {
  this.waiter = waiter
  // A null value clears waiter and leaves pending continuations in place.
  if (waiter == null) null else {
    waiters.toList().also { waiters.clear() }
  }
}
