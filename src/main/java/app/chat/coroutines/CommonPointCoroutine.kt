/*
 * Fetches assets and updates the user through the common service taken from the app's Hilt entry
 * point, and returns that call's result untyped.
 */
package app.chat.coroutines

import ai.braw.common.base.app.BaseApplication
import app.chat.ChatEntryPoint as CommonPoint
import app.network3.loadAssets as fetchAssetsAndUpdateUser
import dagger.hilt.EntryPoints

suspend fun commonPointCoroutine(): Any? {
    val commonPoint = EntryPoints.get(BaseApplication.instance, CommonPoint::class.java)
    // Null is passed as the only argument.
    return commonPoint.getCommonService().fetchAssetsAndUpdateUser(null)
}
