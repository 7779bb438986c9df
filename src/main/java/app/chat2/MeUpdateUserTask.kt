package app.chat2

import ai.braw.aichat.ui.MeFragmentViewModel
import ai.braw.common.base.app.BaseApplication
import network.loadPhoneList

class MeUpdateUserTask(private val model: MeFragmentViewModel) {
    suspend fun run() {
        // Reads the current user when run, not when the task is built.
        loadPhoneList(model.commonService, BaseApplication.getInstance().getUser(), null)
    }
}
