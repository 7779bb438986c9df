/*
 * Loads the app config through the common service looked up from the application, then runs the
 * main-thread step only after that load has returned.
 */
package app.analytics

import ai.braw.common.base.app.BaseApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lookup.EntryPointLookup
import network.CommonPointComponent
import app.network3.loadAppConfig
class CommonPointWarmup {
    suspend operator fun invoke() {
        val commonPointComponent =
            EntryPointLookup.get(BaseApplication.instance, CommonPointComponent::class.java)
        commonPointComponent.commonService.loadAppConfig()
        // Continue on the main thread once the config has been loaded
        withContext(Dispatchers.Main) {
            // Switching to Main keeps the step off the caller's dispatcher.
            CommonPointMainThreadStep()()
        }
    }
}
