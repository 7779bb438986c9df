package app.chat2

import ai.braw.aichat.ui.MeFragmentViewModel
import network.fetchAssetsAndUpdateUser

class MeFetchTask(private val model: MeFragmentViewModel) {
    /**
     * Returns the fetch result unchanged, so callers can await and inspect it.
     */
    suspend fun run() = fetchAssetsAndUpdateUser(model.commonService, null)
}
