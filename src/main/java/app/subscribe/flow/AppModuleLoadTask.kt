/*
 * Waits ten seconds, then loads the IAppModule service and calls touchPushChannel on it, which
 * requires it to be an AppFeatureBridge.
 */
package app.subscribe.flow


import app.info.IAppModule
import kotlinx.coroutines.delay
import unnamed.AppFeatureBridge
import unnamed.loadService

suspend fun AppModuleLoadTask() {
    // 1000 * 10 milliseconds is ten seconds.
    delay(1000 * 10)
    (loadService(
        IAppModule::class.java, "load(IAppModule::class.java)"
    ) as AppFeatureBridge).touchPushChannel()
}
