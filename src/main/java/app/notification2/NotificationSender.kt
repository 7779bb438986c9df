/*
 * Posts one notification per call with a title, text and optional tap Intent, after checking user
 * preferences in the app data store. sendNotification only adds a default
 * NotificationChannelConfig before calling postNotification. The shared notificationCounter gives
 * each notification a new id, and the tap PendingIntent's request code is computed from it
 * beforehand so the two match. The channel is registered on every post and has no sound unless the
 * alert_sound preference is set.
 */
package app.notification2

import ai.braw.common.base.app.BaseApplication
import android.app.AliasActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import app.logging2.Logger2
import app.util.getDataStore
import app.util.getPreference
import app.notification.NotificationChannelConfig
import androidx.core.app.NotificationCompat
import com.aiphone.secondphonenumber.R

object NotificationSender {
    /**
     * Starts at 0, so the first notification posted uses id 1.
     */
    var notificationCounter = 0

    fun sendNotification(
        context: Context,
        intent: Intent?,
        title: String?,
        content: String
    ) {
        val config = NotificationChannelConfig()
        postNotification(context, title, content, config, intent)
    }

    /**
     * @param title         标题
     * @param content       内容
     * @param config        通知参数
     * @param actionIntent  点击通知时跳转的 Intent
     */
    fun postNotification(
        context: Context,
        title: String?,
        content: String,
        config: NotificationChannelConfig,
        actionIntent: Intent?
    ) {
        // alert_notification defaults to true, so notifications are posted unless the user turned
        // them off; when it is false, nothing is built or shown.
        val alertNotification = getPreference<Boolean?>(
            getDataStore(BaseApplication.instance), "alert_notification", true
        )
        if (!alertNotification!!) {
            Logger2.log("sendNotification==>close")
            return
        }
        var contentTemp = content
        // Empty content is replaced by the generic new-message string only when show_msg_preview
        // is true, which defaults to false; otherwise the notification is posted with empty text.
        if (contentTemp.isEmpty() && getPreference<Boolean?>(
                getDataStore(BaseApplication.instance),
                "show_msg_preview",
                false
            )!!
        ) {
            contentTemp = context.getString(R.string.you_have_new_message)
        }
        Logger2.info(
            "AiPhone_Notification_AI_Push",
            "Ai-Phone start sendNotification , title= " + title + ",content=" + contentTemp
        )
        Logger2.debug("AiPhone_Notification_AI_Push", "Ai-Phone Notification start push pre")
        // The flag is added to the caller's own Intent object; starting an activity from outside
        // an activity context needs a new task.
        if (actionIntent != null) {
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The request code is the id this notification is posted under, so each notification's
        // tap keeps its own intent and extras.
        val pendingIntent = if (actionIntent != null) {
            // From Android 12 a mutability flag is required, and this path lets the intent be
            // updated in place. Older versions get a one-shot immutable intent that works for a
            // single tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context, notificationCounter + 1, actionIntent,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    context, notificationCounter + 1, actionIntent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        } else null

        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val appContext = BaseApplication.instance
        appContext.packageManager.getComponentEnabledSetting(
            ComponentName.createRelative(appContext, AliasActivity::class.java.simpleName)
        )
        // The large icon is decoded again on every post.
        val largeIcon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_logo)
        val bigStyle = NotificationCompat.BigTextStyle()
        bigStyle.setBigContentTitle(title)
        bigStyle.bigText(contentTemp)
        bigStyle.setSummaryText("")

        // The builder and the channel created below share config.channelId, which ties the
        // notification to that channel.
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, config.channelId)
        builder.setSmallIcon(R.drawable.ic_logo)
        builder.setAutoCancel(true)
        builder.setContentText(contentTemp)
        builder.setContentTitle(title)
        builder.setStyle(bigStyle)
        builder.setLargeIcon(largeIcon)
        builder.setWhen(System.currentTimeMillis())
        // On API 26 and later the channel's sound applies instead of these per-notification sound
        // settings (default stream, notification usage, sonification content).
        builder.setSound(soundUri)
        builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent)
        }

        val manager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android keeps the importance, sound and vibration of a channel that already exists under
        // this id, so a later change of alert_sound does not alter a channel that was already
        // created.
        val channel =
            NotificationChannel(config.channelId, config.channelName, NotificationManager.IMPORTANCE_HIGH)

        // Vibration is turned off, and the pattern is a single zero.
        channel.setVibrationPattern(longArrayOf(0))
        channel.enableVibration(false)
        channel.setShowBadge(true)

        // alert_sound defaults to false, so by default the channel has no sound.
        val alertSound = getPreference<Boolean?>(
            getDataStore(BaseApplication.instance), "alert_sound", false
        )
        if (!alertSound!!) {
            channel.setSound(null, null)
        }
        manager.createNotificationChannel(channel)
        // The pre-increment makes the new counter value the id, which matches the counter + 1 used
        // for the request code above; for example, from 3 both the PendingIntent and the
        // notification use 4.
        manager.notify(++this.notificationCounter, builder.build())
    }
}
