/*
 * Returns whatever the shared service's loadAssets yields when passed null.
 */
package app.chat2

import ai.braw.aichat.ui.MeFragmentViewModel
import app.network3.loadAssets

class MeFetchTask(private val model: MeFragmentViewModel) {
    suspend fun run() = model.commonService.loadAssets(null)
}
