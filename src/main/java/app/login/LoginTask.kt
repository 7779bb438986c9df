/*
 * Runs one Google sign-in attempt behind a loading indicator. It binds the account when the view
 * model is already bound and logs in otherwise. On any exception it clears the signing-in state,
 * shows the error and logs a failure event.
 */
package app.login

import ai.braw.common.base.app.BaseApplication
import ai.braw.setting.ui.login.LoginViewModel
import android.net.Uri
import app.analytics.EventRouter
import app.network2.NetworkMonitor
import app.util.showToast

class LoginTask(
    private val viewModel: LoginViewModel,
    private val account: String,
    private val password: String,
    private val token: String,
    private val uri: Uri?,
    private val isBind: Boolean) {
    suspend fun run() {
        try {
            // postValue may be called off the main thread and delivers the value there later.
            viewModel.showLoading.postValue(true)
            if (viewModel.bound) {
                // GoogleLoginFallback is handed over as the callback for the bind outcome.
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
            // Reached only if the call above returns normally; a thrown exception skips to the
            // catch, which clears the same state itself.
            viewModel.showLoading.postValue(false)
            viewModel.isSigningIn = false
        } catch (ex: Exception) {
            viewModel.isSigningIn = false
            viewModel.httpError(ex)
            viewModel.showLoading.postValue(false)
            BaseApplication.instance.showToast(ex.toString())
            val args = arrayOf(
                Pair("res", 0),
                Pair("from", viewModel.from),
                Pair("errorType", "exception"),
                Pair("errorMsg", ex.message),
                Pair("errorCode", -1),
                Pair("hasNet", if (NetworkMonitor.isNetworkReachable()) 1 else 0),
                Pair("isBind", if (viewModel.bound) 1 else 0)
            )
            EventRouter.instance.trackSimpleEvent("login_google_res", mapOf(*args))
        }
    }
}
