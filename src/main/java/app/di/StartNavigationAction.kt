/*
 * Serves as the login completion callback: it clears first-launch, records base-info init when
 * reported, opens the register-success screen or MainActivity, and finishes the start activity
 * either way.
 */
package app.di

import ai.braw.aiphone.StartActivity
import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.base.app.BaseApplication
import android.content.Intent
import app.util.getDataStore2
import app.util.getPreference
import app.info.ISetting
import unnamed.load

class StartNavigationAction(
    private val activity: StartActivity,
    private val guideFinished: Boolean
) : (Boolean) -> Unit {
    override fun invoke(hasInit: Boolean) {
        activity.firstLaunch = false
        if (hasInit) {
            BaseApplication.getInstance().hasBaseInfoInit = true
        }
        if (!guideFinished) {
            load(ISetting::class.java).openRegisterSuccess(activity)
        } else {
            val showDialog = getPreference(
                getDataStore2(BaseApplication.getInstance()),
                "need_show_obtain_earphone_dialog",
                false
            )
            // A stored true flag opens MainActivity on bottom tab 2, otherwise on tab 0.
            val selectItem = if (showDialog) 2 else 0
            val intent = Intent(activity, MainActivity::class.java)
            intent.putExtra("BOTTOM_NAV_SELECT_ITEM", selectItem)
            // Clearing the task drops the start screen from the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
