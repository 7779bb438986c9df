/*
 * Suspends until the given Deferred completes and returns its result.
 */
package app.callflow

import kotlinx.coroutines.Deferred

internal suspend fun awaitResult(source: Deferred<Any?>): Any? = source.await()
