package app.callback

import account.AccountCallback
import ai.braw.setting.ui.account.ThirdPlatformAppInfoActivity
import app.dialog.DialogCallback
import app.ui.actions.launchLogoutFlow

/**
 * Confirm dialogs of the account screens, told apart by [kind]. Kind 8: "log out?" confirmed on
 * ThirdPlatformAppInfoActivity: the account view model logs out, then AccountCallback (kind 3)
 * restarts the guide.
 */
class DialogActionCallback(private val target: Any, private val kind: Int) : DialogCallback() {
    override fun onConfirm() {}

    override fun onResult(data: Int) {
        if (kind == 8) {
            val activity = target as ThirdPlatformAppInfoActivity
            launchLogoutFlow(activity.accountInfoVm, AccountCallback(activity, 3))
        }
    }
}
