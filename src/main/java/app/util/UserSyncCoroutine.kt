/*
 * Loads assets and phones for the current user through the shared API service.
 */
package app.util

import ai.braw.common.base.app.BaseApplication
import app.network3.loadAssetsAndPhones

suspend fun userSyncCoroutine() {
    val apk = BaseApplication.instance

    val apiService = apk.getNetCommon()
    apiService.loadAssetsAndPhones(apk.user, null)
}
