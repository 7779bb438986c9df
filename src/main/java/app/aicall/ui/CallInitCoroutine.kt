/*
 * Runs LoadListCoroutine for the view model on the IO dispatcher and suspends the caller until it
 * finishes.
 */
package app.aicall.ui

import ai.braw.aicall.ui.CallViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun callInitCoroutine(model: CallViewModel) {
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.IO, LoadListCoroutine(model, null) as suspend CoroutineScope.() -> Unit)
}
