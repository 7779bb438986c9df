/*
 * Suspends while the activity's view model binds a number.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineAssistantActivity

class ViewModelLoadCoroutine(private val activity: AILineAssistantActivity) {
    suspend fun run() {
        activity.mViewModel.bindNumber()
    }
}
