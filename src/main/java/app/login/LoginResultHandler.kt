/*
 * Acts on a callback value according to kind. Kind 0 treats it as a UserInfo and, on the first
 * Google login, closes the login screen and opens the main screen. Any other kind treats it as a
 * URL and opens it in a web view.
 */
package app.login

import ai.braw.common.model.UserInfo
import ai.braw.setting.ui.login.LoginActivity
import ai.braw.setting.ui.set.AiWebViewActivity
import app.info.IAppModule
import com.aiphone.secondphonenumber.R
import java.util.ServiceLoader
import kotlin.jvm.internal.Lambda
import unnamed.AppFeatureBridge

class LoginResultHandler(
    private val activity: LoginActivity,
    private val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val userInfo = value as UserInfo
                if (!activity.isRegistered && userInfo.isGoogleLogin()) {
                    // Setting isRegistered before finishing keeps a repeated callback from opening
                    // the main screen twice.
                    activity.isRegistered = true
                    activity.finish()
                    (
                        ServiceLoader.load(IAppModule::class.java)
                            .let { it.first() as AppFeatureBridge }
                    ).openMain(activity)
                }
            }

            else -> {
                // Links containing "epp" open as the privacy policy, the rest as the terms of service
                val rawUrl = value as String
                // The match is case-sensitive, so a URL holding only "EPP" gets the terms of
                // service title.
                val title = if (rawUrl.contains(
                        "epp",
                        false
                    )
                ) {
                    activity.getString(R.string.privacy_policy)
                } else {
                    activity.getString(R.string.term_of_service)
                }
                AiWebViewActivity.launchInNewTask(
                    activity,
                    title,
                    rawUrl
                )
            }
        }
    }
}
