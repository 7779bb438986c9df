package app.analytics2

import ai.braw.common.base.app.BaseApplication
import analytics.AnalyticsInitializer
import android.app.Application
import android.content.Context

/**
 * State of the app's own event tracker: the context it stores and uploads with (the application,
 * once AnalyticsInitializer has run), and the upload bookkeeping (failures in a row, last upload).
 * One shared instance, created on first use.
 */
class AnalyticsCoordinator {
    @JvmField
    var context: Context? = if (AnalyticsInitializer.initialized) BaseApplication.instance else null

    val application: Application?
        get() = context?.applicationContext as? Application

    @JvmField
    var failureCount: Int = 0

    @JvmField
    var lastUploadTime: Long = 0L

    companion object {
        @JvmField
        @Volatile
        var instance: AnalyticsCoordinator? = null
    }
}
