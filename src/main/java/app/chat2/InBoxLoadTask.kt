/*
 * Runs InBoxFetchTask on the IO dispatcher, so the repository call stays off the caller's thread
 * and run suspends until it finishes.
 */
package app.chat2

import ai.braw.aichat.ui.InBoxViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InBoxLoadTask(private val model: InBoxViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            InBoxFetchTask(model).run()
        }
    }
}
