/*
 * Passes the application's current user and null to the shared service's loadPhoneList, discarding
 * its result.
 */
package app.chat2

import ai.braw.aichat.ui.MeFragmentViewModel
import ai.braw.common.base.app.BaseApplication
import app.network3.loadPhoneList

class MeUpdateUserTask(private val model: MeFragmentViewModel) {
    suspend fun run() {
        model.commonService.loadPhoneList(BaseApplication.getInstance().user, null)
    }
}
