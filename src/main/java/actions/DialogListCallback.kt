package actions

import ai.braw.aiphone.ui.MainActivity
import ai.braw.common.utils.permission.PermissionInfo
import ai.braw.common.widget.DialogInfo
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import app.dialog.DialogCallback
import com.aiphone.secondphonenumber.R
import permissions.PermissionRequester

/**
 * The main screen's permission dialog (app.launch.BannerClickListener type 0): a page's button
 * asks for what that page names. Kind 10 of the shrinker-merged app.aicall.ui.ActionDispatcher,
 * moved here (the one kind anything constructs under this name).
 */
class DialogListCallback(
    private val target: ArrayList<DialogInfo>,
    private val kind: Int,
    private val argument: Any?
) : DialogCallback() {

    override fun onResult(data: Int) {
        // data indexes the DialogInfo list, and an out-of-range index throws. The
        // notification-icon row asks for notification access. Every other row opens the
        // overlay permission settings.
        if (target[data].icon == R.drawable.img_notfiy_permission) {
            val context: Context = argument as MainActivity
            // Android 13 and later ask for the runtime notification permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequester.request(
                    context,
                    PermissionInfo(arrayOf("android.permission.POST_NOTIFICATIONS"))
                ) { _, _ -> }
            } else {
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                // NEW_TASK lets this start from any Context, not only from an Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        } else {
            (argument as MainActivity).startActivity(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            )
        }
    }
}
