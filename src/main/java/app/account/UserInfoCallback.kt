/*
 * Receives an untyped result and reads it by the variant fixed at construction. Variant 0 expects
 * a Boolean and starts the guide flow when it is true. Every other variant expects a UserInfo and
 * either refreshes the account screen or reports a failed Google link. A null or differently typed
 * argument makes the cast throw.
 */
package app.account

import ai.braw.common.model.LoginType
import ai.braw.common.model.UserInfo
import ai.braw.common.widget.DialogInfo
import ai.braw.setting.ui.account.AccountInfoActivity
import app.dialog.DialogHelper
import app.info.IAppModule
import app.ui.actions.IdleTask
import app.logging2.Logger2
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import unnamed.AppFeatureBridge

class UserInfoCallback(
    val activity: AccountInfoActivity,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (variant) {
            0 -> {
                val res = data as Boolean
                if (res) {
                    (ServiceLoader.load(IAppModule::class.java).first() as AppFeatureBridge).startGuide(activity, true)
                }
            }

            else -> {
                val userInfo = data as UserInfo
                // needsRefresh is cleared before branching, so only the first UserInfo delivered
                // after it is set is checked for a link outcome, and later ones just refresh.
                if (activity.needsRefresh) {
                    activity.needsRefresh = false
                    activity.accountInfoVm.showLoading.value = false
                    // isGoogleLogin() counts as success. GOOGLE_FIRE and unmatched login types are
                    // only logged, while GOOGLE_BING_OTHER shows a one-button failure dialog with
                    // an IdleTask.
                    if (userInfo.isGoogleLogin()) {
                        activity.refreshUserInfo()
                    } else if (userInfo.loginType == LoginType.GOOGLE_FIRE.value) {
                        Logger2.log("link google account failed. reason: GOOGLE_FIRE")
                    } else if (userInfo.loginType == LoginType.GOOGLE_BING_OTHER.value) {
                        DialogHelper.showOneButtonDialog(
                            activity,
                            DialogInfo().apply {
                                title = activity.getString(R.string.str_link_failed)
                                hint = activity.getString(R.string.str_link_failed_content)
                                confirmText = activity.getString(R.string.ok)
                            },
                            null,
                            IdleTask(),
                        )
                    } else {
                        Logger2.log("link google account failed. reason: ${userInfo.loginType}")
                    }
                } else {
                    activity.refreshUserInfo()
                }
            }
        }
    }
}
