package app.account

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.BaseRes
import android.content.Context
import androidx.work.WorkManager
import app.network3.ApiService
import app.network3.registerDevice

/** The answer's result code (BaseRes.Result), as the account flows read it. */
val BaseRes<*>.result: Int? get() = Result

/**
 * Cancels the reminder the app set for the account that is going away: the daily subscription
 * push that GuideActivity schedules as the unique periodic work "daily_notification_work"
 * (NotificationWorker), the one reminder the app schedules (it uses no AlarmManager).
 */
fun cancelReminderAlarms() {
    WorkManager.getInstance(BaseApplication.instance).cancelUniqueWork("daily_notification_work")
}

/** Registers this device with the server for [source] ("logout", "deleteAccount"...) through [service]. */
suspend fun registerDevice(service: ApiService, context: Context, source: String): Boolean =
    service.registerDevice(context, source)
