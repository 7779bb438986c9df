package app.login

import ai.braw.common.base.app.BaseApplication
import ai.braw.membership.CalsaToCompanion
import ai.braw.setting.ui.login.LoginViewModel
import android.net.Uri
import app.analytics.EventRouter
import app.network2.NetworkMonitor
import app.util.showToast
import jm.n
import km.d0_2

class LoginTask(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String,
    private val token: String,
    private val uri: Uri?,
    private val isBind: Boolean) {
    /**
     * On both success and failure, showLoading is switched off and isSigningIn is set back to
     * false.
     */
    suspend fun run() {
        try {
            viewModel.showLoading.i(true)
            if (viewModel.bound) {
                // When the account is bound, this callback runs the fallback: a bind-failure
                // report or a plain login.
                viewModel.bindGoogleAccount(
                    viewModel.userService,
                    viewModel.commonService,
                    account,password,token,
                    uri.toString(),
                    GoogleLoginFallback(isBind, viewModel, account, password, token, uri)
                )
            } else {
                // goto login. in google.
                viewModel.loginGoogle(
                    viewModel.userService,
                    viewModel.commonService,
                    account, password, token, uri.toString()
                )
            }
            // Loading is hidden only after the chosen suspend call returns.
            viewModel.showLoading.i(false)
            viewModel.isSigningIn = false
        } catch (ex: Exception) {
            // Cleanup runs before the toast and event, so a failure there still leaves loading
            // hidden.
            viewModel.isSigningIn = false
            viewModel.httpError(ex)
            viewModel.showLoading.i(false)
            BaseApplication.instance.showToast(ex.toString())
            CalsaToCompanion.getInstance()
            // Same field set as the bind-failure event, but errorType is "exception" and errorMsg
            // may be null.
            val args = arrayOf(
                n("res", 0),
                n("from", viewModel.from),
                n("errorType", "exception"),
                n("errorMsg", ex.message),
                n("errorCode", -1),
                n("hasNet", if (NetworkMonitor.isNetworkReachable()) 1 else 0),
                n("isBind", if (viewModel.bound) 1 else 0)
            )
            EventRouter.instance.trackSimpleEvent("login_google_res", d0_2.X0(*args))
        }
    }
}
