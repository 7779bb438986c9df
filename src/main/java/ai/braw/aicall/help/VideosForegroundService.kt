/*
 * Posts a low-importance notification and promotes the service to the foreground; the notification
 * text and declared service types follow the LIVE_KIT_TYPE extra. Each start command creates the
 * channel, builds the notification, then calls startForeground with a fixed id. Repeated starts
 * therefore replace one notification rather than stacking new ones.
 */
package ai.braw.aicall.help

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import app.util.getStringRes
import com.aiphone.secondphonenumber.R

import androidx.core.app.NotificationCompat

class VideosForegroundService : Service() {
    /**
     * Returning null means clients cannot bind, so the service is only ever started with an
     * intent.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val channel =
            NotificationChannel(
                "aiphone_video_foreground",
                "Videos Foreground",
                NotificationManager.IMPORTANCE_LOW
            )
        val manager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists again leaves its importance unchanged.
        manager.createNotificationChannel(channel)
        // Type 1 (the default) uses camera and microphone; any other type only the microphone
        val liveKitType = intent?.getIntExtra("LIVE_KIT_TYPE", 1) ?: 1
        // Both branches use the same title; only the description tells camera-and-mic from
        // mic-only.
        val (textTile, desc) = if (liveKitType == 1) {
            getStringRes(R.string.video_calling_notification_title) to getStringRes(R.string.live_kit_calling_notification_camera_mic_desc)
        } else {
            getStringRes(R.string.video_calling_notification_title) to getStringRes(R.string.live_kit_calling_notification_mic_desc)
        }
        val notification = NotificationCompat.Builder(this, "aiphone_video_foreground")
            .apply {
                setSmallIcon(R.drawable.ic_logo)
                setContentTitle(textTile)
                // This priority matters only on releases without channels; newer ones use the
                // channel's low importance.
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setContentText(desc)
            }
            .build()
        // Types passed here must also be declared on the service in the manifest, or
        // startForeground throws. Type 1 passes camera and microphone, other types the microphone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For example, type 1 gives CAMERA or MICROPHONE, while type 2 gives 0 or MICROPHONE,
            // which is just MICROPHONE.
            startForeground(
                112233,
                notification,
                (if (liveKitType == 1) ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA else 0) or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            )
        } else {
            startForeground(112233, notification)
        }
        // If the system kills the service, it is not restarted until a new start intent arrives.
        return Service.START_NOT_STICKY
    }
}
