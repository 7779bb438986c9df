package ai.braw.setting.ui.notification

import android.content.Intent
import android.view.View

/**
 * The alert-sound option: opens the system settings of the app's default notification channel.
 * The shrinker had merged it into app.number.choose.ActionClickListener (kind 8).
 */
class ChannelSettingsClickListener(val context: Any) :
    View.OnClickListener {
    override fun onClick(it: View) {
        val activity = context as NotificationSetActivity
        // The action and extra keys are the platform's per-channel notification settings
        // constants written out. That settings page exists from API 26.
        val intent = Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS")
        intent.putExtra("android.provider.extra.APP_PACKAGE", activity.packageName)
        intent.putExtra("android.provider.extra.CHANNEL_ID", "ai_default_channel")
        activity.startActivity(intent)
    }
}
