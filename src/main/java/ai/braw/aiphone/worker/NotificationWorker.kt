/*
 * Background WorkManager job that posts one notification, on the "sub_push_channel" channel, with
 * a title and text taken from string resources. Tapping the notification opens MainActivity with
 * an int extra set to 3.
 */
package ai.braw.aiphone.worker

import ai.braw.aiphone.ui.MainActivity
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.notification.NotificationChannelConfig
import app.notification2.NotificationSender
import app.util.getStringRes
import com.aiphone.secondphonenumber.R

class NotificationWorker(
    ctx: Context,
    params: WorkerParameters
) : Worker(ctx, params) {
    override fun doWork(): Result {
        val appContext = applicationContext

        val i = Intent(appContext, MainActivity::class.java).apply {
            // MainActivity receives the value 3 under this key when the notification is tapped.
            putExtra("INTENT_EXTRA_TYPE", 3)
        }

        val title = R.string.sub_push_title_2.getStringRes()

        val content = R.string.sub_push_content_2.getStringRes()

        val notiConfig = NotificationChannelConfig().apply {
            channelId = "sub_push_channel"
        }

        NotificationSender.postNotification(
            appContext,
            title,
            content,
            notiConfig,
            i
        )

        // Success is returned without checking whether posting worked, so WorkManager never
        // retries this job.
        return Result.success()
    }
}
