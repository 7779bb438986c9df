/*
 * Calls commonService.appLogin with the app context, the tag "tokenExpired", true and the no-op
 * ExpiredResultHandler, so nothing acts on the result.
 */
package app.network3

import ai.braw.common.base.app.BaseApplication

suspend fun TokenExpiredCheck() {
    BaseApplication.instance.commonService.appLogin(
        BaseApplication.instance.applicationContext,
        "tokenExpired",
        true,
        ExpiredResultHandler
    )
}
