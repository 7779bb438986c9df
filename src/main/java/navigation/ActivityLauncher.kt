package navigation

import ai.braw.setting.ui.notification.NotificationSetActivity
import ai.braw.setting.ui.register.NumberIntroduceActivity
import ai.braw.setting.ui.register.RegisterActivity
import ai.braw.setting.ui.register.RegisterSuccessActivity
import android.content.Context

/**
 * The launcher a screen's companion keeps (`XActivity.launcher.start(context)`): `kind` names the
 * screen (15 NotificationSetActivity, 16 NumberIntroduceActivity, 17 RegisterActivity,
 * 18 RegisterSuccessActivity) and `flags` the launch flags.
 */
class ActivityLauncher(@JvmField val kind: Int, @JvmField val flags: Int) {

    /** Opens the screen of this launcher's kind (each screen's own companion start). */
    fun start(context: Context) {
        when (kind) {
            15 -> NotificationSetActivity.start(context)
            16 -> NumberIntroduceActivity.start(context)
            17 -> RegisterActivity.start(context)
            else -> RegisterSuccessActivity.start(context)
        }
    }
}
