package app.account

import ai.braw.setting.ui.account.AccountInfoActivity
import app.dialog.DialogCallback
import app.ui.actions.launchLogoutFlow

/**
 * The account screen's confirm dialogs, told apart by [kind]. Kind 1: "log out?" confirmed: the
 * account view model logs out, then AccountMenuAction's default action restarts the guide.
 */
class AccountDialogCallback(private val activity: AccountInfoActivity, private val kind: Int) : DialogCallback() {
    override fun onConfirm() {}

    override fun onResult(data: Int) {
        if (kind == 1) {
            launchLogoutFlow(activity.accountInfoVm, AccountMenuAction(activity, 4))
        }
    }
}

/** The instance form of BaseApplication's stored-preference read, as the account click actions call it. */
fun ai.braw.common.base.app.BaseApplication.getPrefValue(key: String, default: Any?): Any? =
    unnamed.getPrefValue(ai.braw.common.base.app.BaseApplication.Companion, key, default)

/**
 * The "choose a number" prompt for a user whose current number expired: subscription management,
 * tagged with [from] (as the call screen's ChooseNumberCallback does).
 */
fun unnamed.SubscribeNavigator.openDialog(context: android.content.Context, from: String) =
    toManageSubscribePage(context, from)
