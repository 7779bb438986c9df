package app.account

import ai.braw.common.model.BaseRes
import android.content.Context
import app.network3.ApiService
import app.network3.registerDevice

/** The answer's result code (BaseRes.Result), as the account flows read it. */
val BaseRes<*>.result: Int? get() = Result

/**
 * Cancels the reminders the app set for the account that is going away. This app version
 * schedules no reminder alarms (no AlarmManager use in the tree), so there is nothing to cancel.
 */
fun cancelReminderAlarms() {}

/** Registers this device with the server for [source] ("logout", "deleteAccount"...) through [service]. */
suspend fun registerDevice(service: ApiService, context: Context, source: String): Boolean =
    service.registerDevice(context, source)
