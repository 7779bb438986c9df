/*
 * Runs the view model's asset loading and returns its result unchanged.
 */
package app.assistant.ui

import ai.braw.aichat.ui.assistant.AILineViewModel
import app.network3.loadAssets

class ViewModelFetchCoroutine(private val viewModel: AILineViewModel) {
    suspend fun run(): Any? {
        return viewModel.commonService.loadAssets(null)
    }
}
