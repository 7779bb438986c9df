package app.ble.callbacks

import ai.braw.common.base.app.BaseApplication
import network.startUserTask

suspend fun MeFragment2.loadUserInfo() {
    // The task uses the application-wide user as read at this call.
    commonService.startUserTask(BaseApplication.getInstance().user_2)
}
