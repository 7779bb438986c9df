/*
 * Announces an incoming call: it stores an incoming record, then shows the in-app call screen,
 * starts the main activity, or posts a notification carrying the main intent, and finally logs an
 * analytics event.
 */
package app.callflow

import ai.braw.common.base.app.BaseApplication
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.analytics.EventRouter
import app.notification2.NotificationSender
import com.aiphone.secondphonenumber.R

internal suspend fun notifyIncomingCall(
	service: CallController,
	context: Context,
	remoteNumber: String,
) {
	// Calls within 2000 ms of the last one are dropped; with startTime 10000 and now 11500 the gap
	// is 1500, so it returns early.
	if (System.currentTimeMillis() - service.startTime < 2000L) return
	val info = service.currentCallInfo ?: return
	service.startTime = System.currentTimeMillis()
	// Persist the incoming-call record to get its row id
	val recordId = service.aiCallService.insertIncomingRecord(info)
	info.recordId = recordId
	val baseApp = BaseApplication.instance
	// With neither the main activity open nor overlay permission, the else branch only posts a
	// notification that carries the intent.
	if (baseApp.isOpenMainActivity || Settings.canDrawOverlays(baseApp)) {
		// Notify, then show the in-app calling screen or launch the call activity
		NotificationSender.sendNotification(
			context, null,
			context.getString(R.string.app_name),
			context.getString(R.string.is_calling_you, remoteNumber)
		)
		if (baseApp.isOpenMainActivity) {
			service.aiCallService.startCallingScreen(context, info)
			val nm = baseApp.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
			nm.cancel(NotificationSender.notificationCounter)
		} else {
			val intent = service.appModule.getMainIntent(context)
			intent.putExtra("INTENT_EXTRA_TYPE", 1)
			// NEW_TASK is set because the activity is started from the application context rather
			// than from an activity.
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
			intent.putExtra("CALL_INFO", service.currentCallInfo)
			baseApp.startActivity(intent)
		}
	} else {
		val intent = service.appModule.getMainIntent(context)
		intent.putExtra("INTENT_EXTRA_TYPE", 1)
		intent.putExtra("CALL_INFO", service.currentCallInfo)
		NotificationSender.sendNotification(
			context, intent,
			context.getString(R.string.app_name),
			context.getString(R.string.is_calling_you, remoteNumber)
		)
	}
	EventRouter.instance.trackSimpleEvent("incoming_call_show_push", null)
}
