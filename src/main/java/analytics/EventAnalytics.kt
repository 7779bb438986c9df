package analytics

import app.analytics.EventRouter

/** The app's event tracker under the name the upgrade page calls (renreLor.SubscribeUpgradeActivity): EventRouter's simple event. */
object EventAnalytics {
    @JvmStatic
    fun trackSimpleEventAp(eventName: String, properties: Map<String, Any?>?) {
        EventRouter.instance.trackSimpleEvent(eventName, properties)
    }
}
