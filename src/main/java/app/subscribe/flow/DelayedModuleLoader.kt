/*
 * Waits 10 seconds, then loads the app module and touches its push channel. The cast throws if the
 * loaded object is not an AppFeatureBridge.
 */
package app.subscribe.flow

import unnamed.load
import unnamed.AppFeatureBridge

import app.info.IAppModule
import kotlinx.coroutines.delay

internal suspend fun loadDelayedModule() {
    delay(10000L)
    (load(IAppModule::class.java) as AppFeatureBridge).touchPushChannel()
}
