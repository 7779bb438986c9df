package app.dialog

import app.scope.ViewModelScopes

/**
 * Suspends for delayMs. The caller chooses the dispatcher it runs on.
 */
internal suspend fun delayCoroutine(
    delayMs: Long,
) {
    ViewModelScopes.delay(delayMs)
}
