package app.chat

import ai.braw.common.base.app.BaseApplication
import app.util.DeviceUtils

class LoadSettingsTask {

    suspend fun run(): Any? {
        // Passes null as the second argument and returns the result unchanged.
        return CommonUtilsKt.fetchAssetsAndUpdateUser(DeviceUtils.getAppKey(BaseApplication.instance), null)
    }
}
