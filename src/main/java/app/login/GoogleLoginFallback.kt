/*
 * Callback passed to bindGoogleAccount. When isBind is true, it marks the current user as a Google
 * account bound elsewhere and logs a failed login event. Otherwise it starts a plain Google login
 * in the view model's scope.
 */
package app.login

import ai.braw.common.base.app.BaseApplication
import ai.braw.common.model.LoginType
import ai.braw.setting.ui.login.LoginViewModel
import android.net.Uri
import app.analytics.EventRouter
import app.network2.NetworkMonitor
import app.logging2.Logger2
import com.aiphone.secondphonenumber.R
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class GoogleLoginFallback(
    private val isBind: Boolean,
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String,
    private val token: String,
    private val uri: Uri?,) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        Logger2.log("LoginActivity", "goto login in google. or not ...")
        if (isBind) {
            // The login type is set on viewModel.userInfo before that same object is stored as the
            // application user, so the stored user carries GOOGLE_BING_OTHER.
            viewModel.userInfo.loginType = LoginType.GOOGLE_BING_OTHER.value
            val user = viewModel.userInfo
            BaseApplication.instance.user = user
            // res 0 and errorType server mark a failure; the isBind field reports viewModel.bound,
            // not this class's isBind.
            val args = arrayOf(
                Pair("res", 0),
                Pair("from", viewModel.from),
                Pair("errorType", "server"),
                Pair(
                    "errorMsg",
                    BaseApplication.instance.getString(R.string.bind_fail_because_this_google_account_has_bind_another_account)
                ),
                Pair("errorCode", -1),
                Pair("hasNet", if (NetworkMonitor.isNetworkReachable()) 1 else 0),
                Pair("isBind", if (viewModel.bound) 1 else 0)
            )
            EventRouter.instance.trackSimpleEvent("login_google_res", mapOf(*args))
        } else {
            // invoke is not suspending, so the login runs in a new coroutine and invoke returns
            // before it finishes.
            viewModel.viewModelScope.launch {
                LoginRequestRunner(viewModel, account, password,token, uri).run()
            }
        }
    }
}
