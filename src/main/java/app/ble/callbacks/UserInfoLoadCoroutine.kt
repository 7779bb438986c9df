/*
 * Syncs the application's current user through commonService's syncUserInfo.
 */
package app.ble.callbacks

import ai.braw.common.base.app.BaseApplication
import app.network3.syncUserInfo

suspend fun MeFragment2.loadUserInfo() {
    commonService.syncUserInfo(BaseApplication.getInstance().user)
}
