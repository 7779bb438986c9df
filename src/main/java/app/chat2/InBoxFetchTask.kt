/*
 * Suspends while the view model's repository runs updateUserCreditNum, returning nothing.
 */
package app.chat2

import ai.braw.aichat.ui.InBoxViewModel

class InBoxFetchTask(private val model: InBoxViewModel) {
    suspend fun run() {
        model.repository.updateUserCreditNum()
    }
}
