package analytics

import android.content.Context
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
