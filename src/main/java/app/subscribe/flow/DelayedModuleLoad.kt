/*
 * Waits ten seconds, then fetches the IAppModule service, casts it to AppFeatureBridge and touches
 * its push channel.
 */
package app.subscribe.flow


import app.info.IAppModule
import kotlinx.coroutines.delay
import unnamed.AppFeatureBridge as AppModuleImpl
import unnamed.loadService

private suspend fun DelayedModuleLoad() {
    delay(10 * 1000L)
    (loadService(IAppModule::class.java, "load(IAppModule::class.java)") as AppModuleImpl).touchPushChannel()
}
