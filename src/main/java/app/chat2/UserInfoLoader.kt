package app.chat2

import ai.braw.aichat.ui.NumberViewModel
import ai.braw.common.base.app.BaseApplication
import app.network3.loadPhoneList

/**
 * Loads the phone list for the application's current user through the number view model's
 * commonService.
 */
suspend fun userInfoLoader(viewModel: NumberViewModel) {
    val user = BaseApplication.instance.user
    viewModel.commonService.loadPhoneList(user, null)
}
