package analytics

import android.content.Context
import app.analytics2.AnalyticsCoordinator
import tracker.TrackerConfig

/**
 * Starts the app's event tracker with the values of TrackerConfig. The tracker counts as
 * initialized only after init() ran with a context and enabled set.
 */
class AnalyticsInitializer {
    var context: Context? = null
    var enabled: Boolean = false

    fun init() {
        initialized = enabled && context != null
        // The tracker stores and uploads with this context from now on, also when an event tracked
        // before init made the shared coordinator (without a context then).
        if (initialized) {
            val coordinator = AnalyticsCoordinator.instance ?: synchronized(AnalyticsCoordinator::class.java) {
                AnalyticsCoordinator.instance ?: AnalyticsCoordinator().also { AnalyticsCoordinator.instance = it }
            }
            coordinator.context = context
        }
    }

    companion object {
        @Volatile
        @JvmStatic
        var initialized: Boolean = false
            private set

        /**
         * The user id sent with later events, e.g. after a login.
         */
        @JvmStatic
        fun setUserId(userId: Long) {
            TrackerConfig.userId = userId
        }
    }
}
