/*
 * Returns whatever loadAssets yields when called with null on the application's network helper.
 */
package app.chat

import ai.braw.common.base.app.BaseApplication
import app.util.getNetCommon
import app.network3.loadAssets

class LoadSettingsTask {

    suspend fun run(): Any? {
        return BaseApplication.instance.getNetCommon().loadAssets(null)
    }
}
