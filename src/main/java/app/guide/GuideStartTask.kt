/*
 * Calls appLogin with the application, the first_device_reg_start tag and true, ignoring the
 * Boolean passed to its callback.
 */
package app.guide

import ai.braw.aiphone.guide.GuideActivity
import ai.braw.common.base.app.BaseApplication
import app.network3.appLogin
class GuideStartTask(private val activity: GuideActivity) {
    suspend fun run() {
        activity.commonService.appLogin(
            BaseApplication.getInstance(),
            "first_device_reg_start",
            true,
        ) { _: Boolean -> }
    }
}
